/*
 * Gives typed access to the views of the activity_back_with_fragment layout: a CoordinatorLayout
 * root, two FrameLayouts and an EmptyLayout. Both inflate overloads build the tree and pass its
 * root to bind. bind looks up each child by ID once and either returns a fully filled instance or
 * throws.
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

import com.evroren.framework.EmptyLayout;
import com.evroren.miniprompter.R;

public final class ActivityBackWithFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final FrameLayout activityFramelayout;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final FrameLayout layoutContainer;

  /**
   * Private, so bind is the only way to create an instance, and it runs only after every child has
   * been found.
   */
  private ActivityBackWithFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout activityFramelayout, @NonNull EmptyLayout errorLayout,
      @NonNull FrameLayout layoutContainer) {
    this.root = rootView;
    this.activityFramelayout = activityFramelayout;
    this.errorLayout = errorLayout;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBackWithFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller gets a detached tree and must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackWithFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root rather than the
    // parent; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_back_with_fragment, parent, false);
    // Passing true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackWithFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID before the lookup, so a break leaves id holding the first missing
    // child in the order activity_framelayout, error_layout, layout_container.
    missingId: {
      id = R.id.activity_framelayout;
      FrameLayout activityFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (activityFramelayout == null) {
        break missingId;
      }

      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.layout_container;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException.
      return new ActivityBackWithFragmentBinding((CoordinatorLayout) rootView,
          activityFramelayout, errorLayout, layoutContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
