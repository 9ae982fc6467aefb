/*
 * Wraps the activity_account_safety layout in one object that holds typed references to its
 * CoordinatorLayout root and eleven required child views. Both inflate overloads inflate the
 * layout and end in bind, and a caller may also pass an already inflated root straight to bind.
 * bind looks up each child by id in a fixed order and builds the instance only if every lookup
 * succeeds; otherwise it throws, naming the first id it could not find. All fields are final and
 * are set once in the private constructor.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class ActivityAccountSafetyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivRightArrow2;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final LinearLayout viewBindDouyin;

  @NonNull
  public final RelativeLayout viewBindWechat;

  @NonNull
  public final RelativeLayout viewDelAccount;

  @NonNull
  public final RelativeLayout viewPassword;

  @NonNull
  public final RelativeLayout viewPhone;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityAccountSafetyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivRightArrow,
      @NonNull ImageView ivRightArrow2, @NonNull TextView tvPassword, @NonNull TextView tvPhone,
      @NonNull TextView tvWechat, @NonNull LinearLayout viewBindDouyin,
      @NonNull RelativeLayout viewBindWechat, @NonNull RelativeLayout viewDelAccount,
      @NonNull RelativeLayout viewPassword, @NonNull RelativeLayout viewPhone) {
    this.root = rootView;
    this.ivIcon = ivIcon;
    this.ivRightArrow = ivRightArrow;
    this.ivRightArrow2 = ivRightArrow2;
    this.tvPassword = tvPassword;
    this.tvPhone = tvPhone;
    this.tvWechat = tvWechat;
    this.viewBindDouyin = viewBindDouyin;
    this.viewBindWechat = viewBindWechat;
    this.viewDelAccount = viewDelAccount;
    this.viewPassword = viewPassword;
    this.viewPhone = viewPhone;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAccountSafetyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the parent build LayoutParams
    // for the root without adding it; the add happens below only when asked.
    View root = inflater.inflate(R.layout.activity_account_safety, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSafetyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each break skips the return and falls through to the throw below, with id still holding the
    // id that failed.
    missingId: {
      // The lookups run in this order, so when several views are absent only the first one here is
      // reported.
      id = R.id.iv_icon;
      // findChildViewById searches the views under rootView and returns null when none carries the
      // id.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow2;
      ImageView ivRightArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow2 == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.view_bind_douyin;
      LinearLayout viewBindDouyin = ViewBindings.findChildViewById(rootView, id);
      if (viewBindDouyin == null) {
        break missingId;
      }

      id = R.id.view_bind_wechat;
      RelativeLayout viewBindWechat = ViewBindings.findChildViewById(rootView, id);
      if (viewBindWechat == null) {
        break missingId;
      }

      id = R.id.view_del_account;
      RelativeLayout viewDelAccount = ViewBindings.findChildViewById(rootView, id);
      if (viewDelAccount == null) {
        break missingId;
      }

      id = R.id.view_password;
      RelativeLayout viewPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewPassword == null) {
        break missingId;
      }

      id = R.id.view_phone;
      RelativeLayout viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type makes it
      // throw ClassCastException.
      return new ActivityAccountSafetyBinding((CoordinatorLayout) rootView, ivIcon, ivRightArrow,
          ivRightArrow2, tvPassword, tvPhone, tvWechat, viewBindDouyin, viewBindWechat,
          viewDelAccount, viewPassword, viewPhone);
    }
    // Reached only through a break. getResourceName turns the int id into package:type/entry text,
    // so a missing iv_right_arrow is reported as ...:id/iv_right_arrow. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a caller never receives a binding with some fields left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
