/*
 * Binds one list item showing a portrait, nickname, description and follow button inside an info
 * row. bind resolves the five child views by id and also stores the root RelativeLayout a second
 * time as viewRoot. If any of the five ids is absent, bind throws and names the first missing one
 * in lookup order.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class ItemInterFansDouyinBoardedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnToFollow;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final LinearLayout viewDouyinInfo;

  /**
   * The same object as rootView and getRoot(), exposed publicly while rootView stays private.
   */
  @NonNull
  public final RelativeLayout viewRoot;

  private ItemInterFansDouyinBoardedBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnToFollow, @NonNull ImageView ivPortrait, @NonNull TextView tvDesc,
      @NonNull TextView tvNickname, @NonNull LinearLayout viewDouyinInfo,
      @NonNull RelativeLayout viewRoot) {
    this.rootView = rootView;
    this.btnToFollow = btnToFollow;
    this.ivPortrait = ivPortrait;
    this.tvDesc = tvDesc;
    this.tvNickname = tvNickname;
    this.viewDouyinInfo = viewDouyinInfo;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterFansDouyinBoardedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterFansDouyinBoardedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent, if given, only supplies layout parameters. Attaching waits for the explicit
    // addView, so the result is the item root, and attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.item_inter_fans_douyin_boarded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterFansDouyinBoardedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks run in this order: btn_to_follow, iv_portrait, tv_desc, tv_nickname,
    // view_douyin_info. With only tv_desc and view_douyin_info missing, the message names tv_desc.
    missingId: {
      id = R.id.btn_to_follow;
      Button btnToFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnToFollow == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.view_douyin_info;
      LinearLayout viewDouyinInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewDouyinInfo == null) {
        break missingId;
      }

      // The root is not looked up by id; viewRoot is simply rootView cast. A root that is not a
      // RelativeLayout therefore throws ClassCastException here, after all five lookups have
      // passed.
      RelativeLayout viewRoot = (RelativeLayout) rootView;

      return new ItemInterFansDouyinBoardedBinding((RelativeLayout) rootView, btnToFollow, ivPortrait,
          tvDesc, tvNickname, viewDouyinInfo, viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
