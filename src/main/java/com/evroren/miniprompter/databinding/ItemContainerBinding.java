/*
 * Binds the item_container layout, whose root RelativeLayout is the only view it exposes. No child
 * lookup happens, so bind cannot fail on a missing ID, only on a null or wrongly typed root.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evroren.miniprompter.R;

public final class ItemContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind passes the root for both constructor arguments.
   */
  @NonNull
  public final RelativeLayout container;

  private ItemContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContainerBinding bind(@NonNull View rootView) {
    // The root view itself is the container.
    if (rootView == null) {
      // Rejects a null root before the cast, since the root is used directly instead of being
      // searched.
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a RelativeLayout.
    RelativeLayout container = (RelativeLayout) rootView;

    return new ItemContainerBinding((RelativeLayout) rootView, container);
  }
}
