/*
 * Wraps an inflated view_main tree whose top element must be a LinearLayout. bind resolves no
 * children; it only rejects null and casts. Both inflate overloads inflate without attaching,
 * optionally add the root to the parent, and hand it to bind.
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
 * Binds view_main; callers use only its root.
 */
public final class ViewMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewMainBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainBinding bind(@NonNull View rootView) {
    // A null root from a Java caller is rejected here with a NullPointerException naming the
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewMainBinding((LinearLayout) rootView);
  }
}
