/*
 * Gives typed references to the retry button and the title label of the state_error layout, under
 * a ConstraintLayout root. inflate builds the layout and passes its root to bind. bind checks the
 * two children in order and throws a NullPointerException naming the first one missing, or returns
 * an instance holding both.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class StateErrorBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root, so state_error must have a ConstraintLayout as its
   * top element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final TextView tvTitle;

  private StateErrorBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRetry,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent only supplies layout params, and attaching is done
    // by addView when requested.
    View root = inflater.inflate(R.layout.state_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is btn_retry then tv_title, so with both absent the exception names btn_retry.
    missingId: {
      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when both views are found.
      return new StateErrorBinding((ConstraintLayout) rootView, btnRetry, tvTitle);
    }
    // Maps the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
