/*
 * Wraps the activity_share layout: a banner, a description text, a bottom LinearLayout, and four
 * share targets that each have an ImageView and a RelativeLayout. inflate builds the view tree and
 * hands its root to bind. bind looks up all eleven children in a fixed order and builds the holder
 * only after every lookup succeeds. A caller therefore gets either a holder with every final field
 * set or an exception naming the first missing view. The root stays private and is reached through
 * getRoot.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.evroren.miniprompter.R;

public final class ActivityShareBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final CoordinatorLayout root;

  /**
   * Holds the view with id banner_select_image. Search the layout by that id, not by this field
   * name.
   */
  @androidx.annotation.NonNull
  public final BGABanner banner;

  /**
   * Holds the tv_desc view.
   */
  @androidx.annotation.NonNull
  public final TextView descText;

  /**
   * The four icon fields hold iv_share_qq, iv_share_qq_space, iv_share_wechat and
   * iv_share_wechat_circle.
   */
  @androidx.annotation.NonNull
  public final ImageView shareQqIcon;

  @androidx.annotation.NonNull
  public final ImageView shareQqSpaceIcon;

  @androidx.annotation.NonNull
  public final ImageView shareWechatIcon;

  @androidx.annotation.NonNull
  public final ImageView shareWechatCircleIcon;

  /**
   * Holds the view_bottom container.
   */
  @androidx.annotation.NonNull
  public final LinearLayout bottomView;

  /**
   * The four RelativeLayout fields hold view_share_qq_space, view_share_qq,
   * view_share_wechat_circle and view_share_wechat. Their declaration order differs from the id
   * order used in bind.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout shareQqSpaceView;

  @androidx.annotation.NonNull
  public final RelativeLayout shareQqView;

  @androidx.annotation.NonNull
  public final RelativeLayout shareWechatCircleView;

  @androidx.annotation.NonNull
  public final RelativeLayout shareWechatView;

  /**
   * Parameters follow the lookup order in bind, not the field order above, and each is assigned to
   * its field by name. Adding a view means changing this list, the assignments and the call in
   * bind together.
   */
  private ActivityShareBinding(@androidx.annotation.NonNull CoordinatorLayout rootView,
      @androidx.annotation.NonNull BGABanner bannerSelectImage,
      @androidx.annotation.NonNull ImageView ivShareQq,
      @androidx.annotation.NonNull ImageView ivShareQqSpace,
      @androidx.annotation.NonNull ImageView ivShareWechat,
      @androidx.annotation.NonNull ImageView ivShareWechatCircle,
      @androidx.annotation.NonNull TextView tvDesc,
      @androidx.annotation.NonNull LinearLayout viewBottom,
      @androidx.annotation.NonNull RelativeLayout viewShareQq,
      @androidx.annotation.NonNull RelativeLayout viewShareQqSpace,
      @androidx.annotation.NonNull RelativeLayout viewShareWechat,
      @androidx.annotation.NonNull RelativeLayout viewShareWechatCircle) {
    this.root = rootView;
    this.banner = bannerSelectImage;
    this.shareQqIcon = ivShareQq;
    this.shareQqSpaceIcon = ivShareQqSpace;
    this.shareWechatIcon = ivShareWechat;
    this.shareWechatCircleIcon = ivShareWechatCircle;
    this.descText = tvDesc;
    this.bottomView = viewBottom;
    this.shareQqView = viewShareQq;
    this.shareQqSpaceView = viewShareQqSpace;
    this.shareWechatView = viewShareWechat;
    this.shareWechatCircleView = viewShareWechatCircle;
  }

  @androidx.annotation.NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ActivityShareBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityShareBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The view is added to it below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityShareBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before every lookup, so at a break it holds the id that failed. Because
      // lookups run in this order, a layout lacking both tv_desc and view_bottom reports tv_desc.
      id = R.id.banner_select_image;
      BGABanner bannerSelectImage = (BGABanner) ViewBindings.findChildViewById(rootView, id);
      if (bannerSelectImage == null) {
        break missingId;
      }

      id = R.id.iv_share_qq;
      ImageView ivShareQq = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShareQq == null) {
        break missingId;
      }

      id = R.id.iv_share_qq_space;
      ImageView ivShareQqSpace = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShareQqSpace == null) {
        break missingId;
      }

      id = R.id.iv_share_wechat;
      ImageView ivShareWechat = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShareWechat == null) {
        break missingId;
      }

      id = R.id.iv_share_wechat_circle;
      ImageView ivShareWechatCircle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShareWechatCircle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      LinearLayout viewBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_share_qq;
      RelativeLayout viewShareQq = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewShareQq == null) {
        break missingId;
      }

      id = R.id.view_share_qq_space;
      RelativeLayout viewShareQqSpace = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewShareQqSpace == null) {
        break missingId;
      }

      id = R.id.view_share_wechat;
      RelativeLayout viewShareWechat = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewShareWechat == null) {
        break missingId;
      }

      id = R.id.view_share_wechat_circle;
      RelativeLayout viewShareWechatCircle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewShareWechatCircle == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or the cast throws ClassCastException.
      return new ActivityShareBinding((CoordinatorLayout) rootView, bannerSelectImage, ivShareQq,
          ivShareQqSpace, ivShareWechat, ivShareWechatCircle, tvDesc, viewBottom, viewShareQq,
          viewShareQqSpace, viewShareWechat, viewShareWechatCircle);
    }
    // Gives the message the full resource name of the first missing child, not its bare integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
