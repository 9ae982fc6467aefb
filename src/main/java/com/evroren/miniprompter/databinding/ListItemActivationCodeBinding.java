/*
 * Wraps an inflated list_item_activation_code tree whose top element is a LinearLayout. No
 * children are looked up, so bind only checks for null and casts. Both inflate overloads inflate
 * without attaching, add the root to the parent only when asked, and then pass it to bind.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evroren.miniprompter.R;

/**
 * Binds list_item_activation_code; callers use only its root.
 */
public final class ListItemActivationCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListItemActivationCodeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemActivationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemActivationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_activation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemActivationCodeBinding bind(@NonNull View rootView) {
    // The annotation does not stop Java callers from passing null. This check throws a
    // NullPointerException naming the argument before a binding without a root can be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ListItemActivationCodeBinding((LinearLayout) rootView);
  }
}
