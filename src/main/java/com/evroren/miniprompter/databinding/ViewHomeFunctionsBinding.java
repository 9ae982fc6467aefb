/*
 * Wraps an inflated view_home_functions tree whose top element is a LinearLayout. No child views
 * are resolved, so bind does nothing beyond a null check and the cast. Both inflate overloads
 * inflate unattached, add the root to the parent only on request, then bind it.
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
 * Binds view_home_functions; callers use only its root.
 */
public final class ViewHomeFunctionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewHomeFunctionsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeFunctionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeFunctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_functions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeFunctionsBinding bind(@NonNull View rootView) {
    // Java callers can pass null despite the annotation. The explicit check reports it as a
    // NullPointerException naming rootView instead of building an empty binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewHomeFunctionsBinding((LinearLayout) rootView);
  }
}
