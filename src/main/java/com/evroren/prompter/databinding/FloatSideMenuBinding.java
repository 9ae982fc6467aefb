/*
 * Wraps the inflated side-menu layout, which has a RelativeLayout root, and exposes five of its
 * child views as typed final fields. Both inflate methods end in bind, and callers can also call
 * bind on a root that is already inflated. bind finds every child before it builds the object, so
 * no built instance holds a missing view; the first absent id raises a NullPointerException that
 * names that resource.
 */
package com.evroren.prompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.prompter.ResourceIds;

public final class FloatSideMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentWrap;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFloatStart;

  @NonNull
  public final LinearLayout viewClose;

  @NonNull
  public final LinearLayout viewStart;

  private FloatSideMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentWrap, @NonNull ImageView ivClose,
      @NonNull ImageView ivFloatStart, @NonNull LinearLayout viewClose,
      @NonNull LinearLayout viewStart) {
    this.rootView = rootView;
    this.contentWrap = contentWrap;
    this.ivClose = ivClose;
    this.ivFloatStart = ivFloatStart;
    this.viewClose = viewClose;
    this.viewStart = viewStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatSideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatSideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given, so the parent only supplies
    // layout parameters and attaching is done by hand below. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(ResourceIds.LayoutIds.float_side_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatSideMenuBinding bind(@NonNull View rootView) {
    int viewId;
    // Each lookup stores its id in viewId before searching, so after any break viewId still holds
    // the missing id, which the throw below names. Lookups run in field order, so only the first
    // missing view is reported.
    missingId: {
      viewId = ResourceIds.ViewIds.content_wrap;
      RelativeLayout contentWrap = ViewBindings.findChildViewById(rootView, viewId);
      if (contentWrap == null) {
        break missingId;
      }

      viewId = ResourceIds.ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, viewId);
      if (ivClose == null) {
        break missingId;
      }

      viewId = ResourceIds.ViewIds.iv_float_start;
      ImageView ivFloatStart = ViewBindings.findChildViewById(rootView, viewId);
      if (ivFloatStart == null) {
        break missingId;
      }

      viewId = ResourceIds.ViewIds.view_close;
      LinearLayout viewClose = ViewBindings.findChildViewById(rootView, viewId);
      if (viewClose == null) {
        break missingId;
      }

      viewId = ResourceIds.ViewIds.view_start;
      LinearLayout viewStart = ViewBindings.findChildViewById(rootView, viewId);
      if (viewStart == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout; any other root throws ClassCastException
      // even after every child was found.
      return new FloatSideMenuBinding((RelativeLayout) rootView, contentWrap, ivClose, ivFloatStart,
          viewClose, viewStart);
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(viewId)));
  }
}
