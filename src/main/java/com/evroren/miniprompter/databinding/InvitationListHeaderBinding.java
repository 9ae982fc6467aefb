/*
 * Binds the widget_invitation_list_header layout, whose LinearLayout root holds a Button, a
 * RelativeLayout and two TextViews. inflate produces the tree and bind resolves the four children
 * by id one after another, stopping at the first that cannot be found. A binding exists only when
 * every lookup succeeded, so its public fields need no null checks.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class InvitationListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btUserAction;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final TextView tvCurrentBonus;

  @NonNull
  public final TextView tvPromoteAction;

  /**
   * Keeps the views found by bind; callers reach the root through getRoot and the children through
   * the public fields.
   */
  private InvitationListHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button btUserAction,
      @NonNull RelativeLayout rlUserInfo, @NonNull TextView tvCurrentBonus,
      @NonNull TextView tvPromoteAction) {
    this.rootView = rootView;
    this.btUserAction = btUserAction;
    this.rlUserInfo = rlUserInfo;
    this.tvCurrentBonus = tvCurrentBonus;
    this.tvPromoteAction = tvPromoteAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitationListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitationListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_invitation_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitationListHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the exception below.
    int id;
    // Leaving this block with break skips the return, so control falls to the throw below with id
    // still set to the failed lookup.
    missingId: {
      id = R.id.bt_user_action;
      Button btUserAction = ViewBindings.findChildViewById(rootView, id);
      if (btUserAction == null) {
        break missingId;
      }

      id = R.id.rl_user_info;
      RelativeLayout rlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_current_bonus;
      TextView tvCurrentBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBonus == null) {
        break missingId;
      }

      id = R.id.tv_promote_action;
      TextView tvPromoteAction = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoteAction == null) {
        break missingId;
      }

      // The root cast is checked only at run time: a root that is not a LinearLayout throws
      // ClassCastException even when all four children exist.
      return new InvitationListHeaderBinding((LinearLayout) rootView, btUserAction, rlUserInfo,
          tvCurrentBonus, tvPromoteAction);
    }
    // Example: with bt_user_action and rl_user_info found but tv_current_bonus absent, id holds
    // R.id.tv_current_bonus here and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
