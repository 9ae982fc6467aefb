/*
 * Binds the fragment_change_device layout, a CoordinatorLayout root with one required FrameLayout,
 * fl_goods. Either inflate overload inflates the layout and hands it to bind. bind finds fl_goods
 * by id and throws NullPointerException naming that id if it is absent.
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

public final class FragmentChangeDeviceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  /**
   * Found by id anywhere below the root, not only among its direct children.
   */
  @NonNull
  public final FrameLayout flGoods;

  private FragmentChangeDeviceBinding(@NonNull CoordinatorLayout rootView,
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
  public static FragmentChangeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_change_device, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_goods;
      FrameLayout flGoods = ViewBindings.findChildViewById(rootView, id);
      if (flGoods == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new FragmentChangeDeviceBinding((CoordinatorLayout) rootView, flGoods);
    }
    // Reached only when fl_goods is missing, so id always holds R.id.fl_goods here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
