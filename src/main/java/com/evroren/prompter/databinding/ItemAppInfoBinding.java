/*
 * Wraps an inflated app-info row and holds typed references to its icon image and name text, so
 * callers reach them without repeated lookups. The inflate overloads inflate the layout,
 * optionally attach it to the given parent, then hand the root to bind, which resolves each child
 * by id and throws an exception naming the first one it cannot find.
 */
package com.evroren.prompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.prompter.ResourceIds;

public final class ItemAppInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout viewRoot;

  /**
   * The same RelativeLayout is passed as both rootView and viewRoot, so getRoot and the public
   * viewRoot field refer to one object.
   */
  private ItemAppInfoBinding(@NonNull final RelativeLayout rootView, @NonNull final ImageView icon,
      @NonNull final TextView name, @NonNull final RelativeLayout viewRoot) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppInfoBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppInfoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done separately with addView, so
    // the value passed to bind is the inflated row itself rather than the parent.
    final View root = inflater.inflate(ResourceIds.LayoutIds.item_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppInfoBinding bind(@NonNull final View rootView) {
    // On leaving the block, id holds the view that was not found.
    int id;
    // Each lookup sets id before searching, so a break out of the labelled block leaves id holding
    // the view that was absent; the return inside the block is reached only when both views are
    // found.
    missingId: {
      id = ResourceIds.ViewIds.iv_icon;
      final ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_name;
      final TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      final RelativeLayout viewRoot = (RelativeLayout) rootView;
      return new ItemAppInfoBinding(viewRoot, icon, name, viewRoot);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view rather than a bare number.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
