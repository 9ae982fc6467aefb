/*
 * Inflates or wraps the invitation-list layout, whose root is a CoordinatorLayout, and exposes its
 * single FrameLayout container as flGoods. Each inflate path ends in bind, which fails with the
 * resource name of fl_goods if that child cannot be found.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class ActivityInvitationListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final FrameLayout flGoods;

  private ActivityInvitationListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout flGoods) {
    this.root = rootView;
    this.flGoods = flGoods;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityInvitationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is added to any view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invitation_list, parent, false);
    // The view is added only after inflating with attach set to false, so the value passed to bind
    // is the layout's own root rather than parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.fl_goods;
      FrameLayout flGoods = ViewBindings.findChildViewById(rootView, id);
      if (flGoods == null) {
        break missingId;
      }

      // A root of any type other than CoordinatorLayout fails this cast.
      return new ActivityInvitationListBinding((CoordinatorLayout) rootView, flGoods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
