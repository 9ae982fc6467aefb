/*
 * Wraps an inflated view_script_action tree whose top element is a LinearLayout. No child views
 * are held, so bind only null-checks and casts the root. Both inflate overloads inflate
 * unattached, add the root to the parent when attachToParent is true, and pass it to bind.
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
 * Binds view_script_action; callers use only its root.
 */
public final class ViewScriptActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewScriptActionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScriptActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScriptActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_script_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScriptActionBinding bind(@NonNull View rootView) {
    // The annotation is not enforced for Java callers. A null root therefore throws here with the
    // argument's name rather than producing a binding without a root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewScriptActionBinding((LinearLayout) rootView);
  }
}
