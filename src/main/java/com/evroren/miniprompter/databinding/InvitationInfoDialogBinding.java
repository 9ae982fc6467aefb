/*
 * Binds the dialog_invitation_info layout, a LinearLayout root with two TextViews and two Buttons,
 * into final fields. inflate creates the view tree and passes it to bind, which looks up each
 * child in a fixed order. bind returns a binding only when all four are found and otherwise
 * throws, naming the first absent one.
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

public final class InvitationInfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final Button tvNegative;

  @NonNull
  public final Button tvPositive;

  @NonNull
  public final TextView tvText;

  /**
   * The constructor is private, so instances come only from bind, which guarantees every field is
   * non-null.
   */
  private InvitationInfoDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDesc,
      @NonNull Button tvNegative, @NonNull Button tvPositive, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitationInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitationInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView below attaches it only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_invitation_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitationInfoDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the exception below.
    int id;
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // For example, if tv_desc was found but tv_negative is absent, id is R.id.tv_negative when
      // the block is left.
      id = R.id.tv_negative;
      Button tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      Button tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new InvitationInfoDialogBinding((LinearLayout) rootView, tvDesc, tvNegative, tvPositive, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
