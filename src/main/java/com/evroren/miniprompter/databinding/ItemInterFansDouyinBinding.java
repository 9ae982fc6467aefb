/*
 * Binds item_inter_fans_douyin, a RelativeLayout item whose one searched child is the iv_portrait
 * image. viewRoot exposes the root itself, so it and getRoot() return the same RelativeLayout
 * instance.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class ItemInterFansDouyinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPortrait;

  /**
   * Same object as rootView, published under a public field name.
   */
  @NonNull
  public final RelativeLayout viewRoot;

  private ItemInterFansDouyinBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPortrait, @NonNull RelativeLayout viewRoot) {
    this.rootView = rootView;
    this.ivPortrait = ivPortrait;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterFansDouyinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterFansDouyinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is added to it only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_inter_fans_douyin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterFansDouyinBinding bind(@NonNull View rootView) {
    int id;
    // Only iv_portrait is searched; if it is missing, id still holds R.id.iv_portrait and the
    // exception names it.
    missingId: {
      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, R.id.iv_portrait);
      if (ivPortrait == null) {
        break missingId;
      }

      // viewRoot is the root cast, not a searched child, so it can never be reported missing; a
      // root of another type throws ClassCastException here.
      RelativeLayout viewRoot = (RelativeLayout) rootView;

      return new ItemInterFansDouyinBinding((RelativeLayout) rootView, ivPortrait, viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
