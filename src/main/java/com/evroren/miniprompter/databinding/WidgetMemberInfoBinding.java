/*
 * Binds the widget_member_info layout: a user-info RelativeLayout with portrait image and
 * username, three description TextViews labelled pre, deadline and suffix, and an action Button,
 * all under a LinearLayout root. The inflate overloads create the tree and delegate to bind, which
 * is the only path to an instance. bind resolves the seven ids in field order and fails on the
 * first missing one, so a returned binding has every field set.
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

public final class WidgetMemberInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btUserAction;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final TextView tvDescDeadline;

  @NonNull
  public final TextView tvDescPre;

  @NonNull
  public final TextView tvDescSuffix;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private, so fields are set only by bind, after each view has been found non-null.
   */
  private WidgetMemberInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btUserAction,
      @NonNull ImageView ivPortrait, @NonNull RelativeLayout rlUserInfo,
      @NonNull TextView tvDescDeadline, @NonNull TextView tvDescPre, @NonNull TextView tvDescSuffix,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btUserAction = btUserAction;
    this.ivPortrait = ivPortrait;
    this.rlUserInfo = rlUserInfo;
    this.tvDescDeadline = tvDescDeadline;
    this.tvDescPre = tvDescPre;
    this.tvDescSuffix = tvDescSuffix;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent gives an unattached root without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the widget root as the result; the manual addView below runs only when
    // asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_member_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMemberInfoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, so the failing id is reported below.
    int id;
    // id tracks the current lookup; for example, if tv_desc_suffix is missing, the exception names
    // it and the five views found before it are discarded.
    missingId: {
      id = R.id.bt_user_action;
      Button btUserAction = ViewBindings.findChildViewById(rootView, id);
      if (btUserAction == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.rl_user_info;
      RelativeLayout rlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_desc_deadline;
      TextView tvDescDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDescDeadline == null) {
        break missingId;
      }

      id = R.id.tv_desc_pre;
      TextView tvDescPre = ViewBindings.findChildViewById(rootView, id);
      if (tvDescPre == null) {
        break missingId;
      }

      id = R.id.tv_desc_suffix;
      TextView tvDescSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvDescSuffix == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException for a
      // root that is not a LinearLayout.
      return new WidgetMemberInfoBinding((LinearLayout) rootView, btUserAction, ivPortrait,
          rlUserInfo, tvDescDeadline, tvDescPre, tvDescSuffix, tvUsername);
    }
    // The resource name gives a readable id in the message instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
