/*
 * Binds the progress_item_no_more layout, which has no child views with ids, so the binding holds
 * only its LinearLayout root. The inflate overloads inflate it and pass the root to bind.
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

public final class ProgressItemNoMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ProgressItemNoMoreBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressItemNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressItemNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root itself; when attaching is asked for, a non-null parent
    // is required.
    View root = inflater.inflate(R.layout.progress_item_no_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressItemNoMoreBinding bind(@NonNull View rootView) {
    // With no child ids to look up, the only checks are this explicit null test, which names the
    // argument, and the cast below, which throws ClassCastException for a root that is not a
    // LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ProgressItemNoMoreBinding((LinearLayout) rootView);
  }
}
