/*
 * Binds the activity_modify_phone layout: a CoordinatorLayout root holding the Button
 * btn_change_phone and the TextView tv_phone_desc. inflate creates the tree, then bind finds both
 * children by id and returns the binding, or throws naming the first child it could not find.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class ModifyPhoneBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnChangePhone;

  @NonNull
  public final TextView tvPhoneDesc;

  /**
   * Private, so a binding with null fields cannot be built; bind is the only path and checks every
   * view first.
   */
  private ModifyPhoneBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnChangePhone,
      @NonNull TextView tvPhoneDesc) {
    this.rootView = rootView;
    this.btnChangePhone = btnChangePhone;
    this.tvPhoneDesc = tvPhoneDesc;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; the addView below performs any attach and needs
    // parent non-null.
    View root = inflater.inflate(R.layout.activity_modify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyPhoneBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the exception below.
    int id;
    missingId: {
      id = R.id.btn_change_phone;
      Button btnChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePhone == null) {
        break missingId;
      }

      // Checked after the button, so a layout missing both views reports btn_change_phone only.
      id = R.id.tv_phone_desc;
      TextView tvPhoneDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneDesc == null) {
        break missingId;
      }

      return new ModifyPhoneBinding((CoordinatorLayout) rootView, btnChangePhone, tvPhoneDesc);
    }
    // The int id is turned into a resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
