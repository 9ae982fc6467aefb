/*
 * Binds the widget_invite_info layout, a LinearLayout holding two copy Buttons and four TextViews.
 * bind looks up the six children in order and throws on the first absent one. The seventh field,
 * viewInvitation, is not looked up at all; it is the root view itself. A completed binding
 * therefore has all fields non-null, and viewInvitation and getRoot return the same object.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class InviteInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCopyCode;

  @NonNull
  public final Button btCopyLink;

  @NonNull
  public final TextView tvInvitationCode;

  @NonNull
  public final TextView tvInvitationLink;

  @NonNull
  public final TextView tvTitleInvitation;

  @NonNull
  public final TextView tvTitleInvitationCode;

  /**
   * Refers to the same LinearLayout as rootView; bind takes it from the root rather than finding
   * it among the root's children.
   */
  @NonNull
  public final LinearLayout viewInvitation;

  private InviteInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btCopyCode,
      @NonNull Button btCopyLink, @NonNull TextView tvInvitationCode,
      @NonNull TextView tvInvitationLink, @NonNull TextView tvTitleInvitation,
      @NonNull TextView tvTitleInvitationCode, @NonNull LinearLayout viewInvitation) {
    this.rootView = rootView;
    this.btCopyCode = btCopyCode;
    this.btCopyLink = btCopyLink;
    this.tvInvitationCode = tvInvitationCode;
    this.tvInvitationLink = tvInvitationLink;
    this.tvTitleInvitation = tvTitleInvitation;
    this.tvTitleInvitationCode = tvTitleInvitationCode;
    this.viewInvitation = viewInvitation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters during inflation; any attach is done by
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.widget_invite_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the exception below.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are absent the exception names the
      // first of them, starting with bt_copy_code.
      id = R.id.bt_copy_code;
      Button btCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (btCopyCode == null) {
        break missingId;
      }

      id = R.id.bt_copy_link;
      Button btCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (btCopyLink == null) {
        break missingId;
      }

      id = R.id.tv_invitation_code;
      TextView tvInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationCode == null) {
        break missingId;
      }

      id = R.id.tv_invitation_link;
      TextView tvInvitationLink = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationLink == null) {
        break missingId;
      }

      id = R.id.tv_title_invitation;
      TextView tvTitleInvitation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInvitation == null) {
        break missingId;
      }

      id = R.id.tv_title_invitation_code;
      TextView tvTitleInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInvitationCode == null) {
        break missingId;
      }

      // The root is not one of its own children, so it is cast directly instead of being searched
      // for with findChildViewById.
      LinearLayout viewInvitation = (LinearLayout) rootView;

      return new InviteInfoBinding((LinearLayout) rootView, btCopyCode, btCopyLink, tvInvitationCode, tvInvitationLink, tvTitleInvitation, tvTitleInvitationCode, viewInvitation);
    }
    // Reached only by break; id then names the lookup that returned null, for example
    // R.id.tv_invitation_link when the first three views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
