/*
 * Binds the toast layout, whose root is a RotateLayout, to typed fields for its title bar, content
 * area, text and hide icon. bind resolves the children in a fixed order and either returns a fully
 * populated instance or throws a NullPointerException naming the first absent id. The inflate
 * overloads only inflate the layout and hand off to bind. The rotate wrapper is taken from the
 * root itself, not looked up by id, so getRoot and toastRotateWrap return the same object.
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

import com.evroren.prompter.ResourceIds;
import com.evroren.prompter.widget.RotateLayout;

public final class FloatToastBinding implements ViewBinding {
  @NonNull
  private final RotateLayout rootView;

  @NonNull
  public final RelativeLayout fixLayout;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RelativeLayout toastContentWrap;

  @NonNull
  public final ImageView toastIvHide;

  /**
   * Always the same object as rootView: bind assigns it from the cast root rather than finding it
   * by id.
   */
  @NonNull
  public final RotateLayout toastRotateWrap;

  @NonNull
  public final TextView toastTvContent;

  @NonNull
  public final RelativeLayout toastViewTitle;

  private FloatToastBinding(@NonNull RotateLayout rootView, @NonNull RelativeLayout fixLayout,
      @NonNull LinearLayout layout, @NonNull RelativeLayout toastContentWrap,
      @NonNull ImageView toastIvHide, @NonNull RotateLayout toastRotateWrap,
      @NonNull TextView toastTvContent, @NonNull RelativeLayout toastViewTitle) {
    this.rootView = rootView;
    this.fixLayout = fixLayout;
    this.layout = layout;
    this.toastContentWrap = toastContentWrap;
    this.toastIvHide = toastIvHide;
    this.toastRotateWrap = toastRotateWrap;
    this.toastTvContent = toastTvContent;
    this.toastViewTitle = toastViewTitle;
  }

  @Override
  @NonNull
  public RotateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. attachToParent takes effect through the
    // explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(ResourceIds.LayoutIds.float_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatToastBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it holds the missing view's id.
    // getResourceName then turns that id into the resource name used in the message.
    missingId: {
      id = ResourceIds.ViewIds.fix_layout;
      RelativeLayout fixLayout = ViewBindings.findChildViewById(rootView, id);
      if (fixLayout == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.toast_content_wrap;
      RelativeLayout toastContentWrap = ViewBindings.findChildViewById(rootView, id);
      if (toastContentWrap == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.toast_iv_hide;
      ImageView toastIvHide = ViewBindings.findChildViewById(rootView, id);
      if (toastIvHide == null) {
        break missingId;
      }

      // No lookup or null check here. The wrapper is the root view itself, so it is obtained by
      // casting instead of searching among the children. A root that is not a RotateLayout fails
      // this cast with ClassCastException.
      RotateLayout toastRotateWrap = (RotateLayout) rootView;

      id = ResourceIds.ViewIds.toast_tv_content;
      TextView toastTvContent = ViewBindings.findChildViewById(rootView, id);
      if (toastTvContent == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.toast_view_title;
      RelativeLayout toastViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (toastViewTitle == null) {
        break missingId;
      }

      return new FloatToastBinding((RotateLayout) rootView, fixLayout, layout, toastContentWrap,
          toastIvHide, toastRotateWrap, toastTvContent, toastViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
