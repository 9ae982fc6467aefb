/*
 * Wraps the activity_back layout in a typed holder. Both inflate overloads load the layout and
 * pass its root to bind. bind looks up the toolbar child by id, so either path returns a holder
 * with the toolbar set or throws the same exception.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class ActivityBackBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final CoordinatorLayout root;

  @androidx.annotation.NonNull
  public final Toolbar toolbar;

  private ActivityBackBinding(@androidx.annotation.NonNull CoordinatorLayout rootView,
      @androidx.annotation.NonNull Toolbar toolbar) {
    this.root = rootView;
    this.toolbar = toolbar;
  }

  @androidx.annotation.NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ActivityBackBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityBackBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it supply layout params, but adding the view to it is done only on
    // request below, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityBackBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a CoordinatorLayout; any other root throws
      // ClassCastException before a holder exists.
      return new ActivityBackBinding((CoordinatorLayout) rootView, toolbar);
    }
    // Turns the numeric id into its full resource name so the message names the view, e.g.
    // "com.evroren.miniprompter:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
