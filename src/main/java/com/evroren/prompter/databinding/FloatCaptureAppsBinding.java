/*
 * Gives typed access to the views of the float_capture_apps layout: inflate builds it and bind
 * looks up its required children by id in a fixed order. bind throws at the first missing one and
 * otherwise builds an immutable binding. The root must be a RotateLayout and serves both as
 * getRoot's result and as rotateWrap.
 */
package com.evroren.prompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.framework.widget.NoScrollGridView;
import com.evroren.prompter.R;
import com.evroren.prompter.widget.RotateLayout;

public final class FloatCaptureAppsBinding implements ViewBinding {
  @NonNull
  private final RotateLayout rootView;

  @NonNull
  public final RelativeLayout contentWrap;

  @NonNull
  public final RelativeLayout fixLayout;

  /**
   * Typed as the project's NoScrollGridView, so the view with id gv_apps must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final NoScrollGridView gvApps;

  @NonNull
  public final ImageView ivHide;

  @NonNull
  public final LinearLayout layout;

  /**
   * Refers to the root itself, obtained by a cast in bind rather than an id lookup.
   */
  @NonNull
  public final RotateLayout rotateWrap;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewTitle;

  /**
   * Private so that only bind, after checking each lookup for null, can create an instance.
   */
  private FloatCaptureAppsBinding(@NonNull RotateLayout rootView, @NonNull RelativeLayout contentWrap,
      @NonNull RelativeLayout fixLayout, @NonNull NoScrollGridView gvApps,
      @NonNull ImageView ivHide, @NonNull LinearLayout layout, @NonNull RotateLayout rotateWrap,
      @NonNull TextView tvTitle, @NonNull RelativeLayout viewTitle) {
    this.rootView = rootView;
    this.contentWrap = contentWrap;
    this.fixLayout = fixLayout;
    this.gvApps = gvApps;
    this.ivHide = ivHide;
    this.layout = layout;
    this.rotateWrap = rotateWrap;
    this.tvTitle = tvTitle;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RotateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatCaptureAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatCaptureAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root; parent, if given, only shapes
    // the layout params, and attaching happens by hand before bind.
    View root = inflater.inflate(R.layout.float_capture_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatCaptureAppsBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw after this block; the return inside is reached only when
    // all seven lookups succeed.
    missingId: {
      id = R.id.content_wrap;
      RelativeLayout contentWrap = ViewBindings.findChildViewById(rootView, id);
      if (contentWrap == null) {
        break missingId;
      }

      id = R.id.fix_layout;
      RelativeLayout fixLayout = ViewBindings.findChildViewById(rootView, id);
      if (fixLayout == null) {
        break missingId;
      }

      id = R.id.gv_apps;
      NoScrollGridView gvApps = ViewBindings.findChildViewById(rootView, id);
      if (gvApps == null) {
        break missingId;
      }

      id = R.id.iv_hide;
      ImageView ivHide = ViewBindings.findChildViewById(rootView, id);
      if (ivHide == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // Five lookups precede this cast; if they all succeed and the root is not a RotateLayout, a
      // ClassCastException is thrown here, before tv_title and view_title are checked.
      RotateLayout rotateWrap = (RotateLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_title;
      RelativeLayout viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      return new FloatCaptureAppsBinding((RotateLayout) rootView, contentWrap, fixLayout, gvApps,
          ivHide, layout, rotateWrap, tvTitle, viewTitle);
    }
    // id holds the last id tried, e.g. R.id.view_title when only that view is absent, and its full
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
