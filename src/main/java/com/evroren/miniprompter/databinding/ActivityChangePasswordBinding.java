/*
 * Holds typed references to the views of the activity_change_password layout: two Buttons, three
 * ImageViews, two EditTexts, an InputCodeLayout and a LinearLayout under a CoordinatorLayout root.
 * Callers either inflate the layout, which hands the new tree to bind, or call bind on a tree they
 * already have. bind resolves each of the nine views by ID in a fixed order and passes them to the
 * private constructor. An instance therefore exists only when every view was found, and its fields
 * never change after that.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.framework.widget.InputCodeLayout;

import com.evroren.miniprompter.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the root it is given, so the layout
   * root must be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnActive;

  @NonNull
  public final Button btnSendVerify;

  @NonNull
  public final ImageView captcha;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etVerify;

  @NonNull
  public final InputCodeLayout inputcode;

  @NonNull
  public final ImageView ivPwdVisible;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout viewInputCaptcha;

  /**
   * Private, so instances come only from bind, which calls it after all nine lookups have returned
   * non-null views.
   */
  private ActivityChangePasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnActive, @NonNull Button btnSendVerify, @NonNull ImageView captcha,
      @NonNull EditText etPassword, @NonNull EditText etVerify, @NonNull InputCodeLayout inputcode,
      @NonNull ImageView ivPwdVisible, @NonNull ImageView ivRefresh,
      @NonNull LinearLayout viewInputCaptcha) {
    this.rootView = rootView;
    this.btnActive = btnActive;
    this.btnSendVerify = btnSendVerify;
    this.captcha = captcha;
    this.etPassword = etPassword;
    this.etVerify = etVerify;
    this.inputcode = inputcode;
    this.ivPwdVisible = ivPwdVisible;
    this.ivRefresh = ivRefresh;
    this.viewInputCaptcha = viewInputCaptcha;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that parent can still supply layout params while the
    // attach is done by hand below; when attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to the error below.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the ID of the
      // first view that was not found; ViewBindings.findChildViewById searches the descendants of
      // rootView, not rootView itself.
      id = R.id.btn_active;
      Button btnActive = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnActive == null) {
        break missingId;
      }

      id = R.id.btn_send_verify;
      Button btnSendVerify = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSendVerify == null) {
        break missingId;
      }

      id = R.id.captcha;
      ImageView captcha = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (captcha == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_verify;
      EditText etVerify = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etVerify == null) {
        break missingId;
      }

      id = R.id.inputcode;
      InputCodeLayout inputcode = (InputCodeLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputcode == null) {
        break missingId;
      }

      id = R.id.iv_pwd_visible;
      ImageView ivPwdVisible = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPwdVisible == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.view_input_captcha;
      LinearLayout viewInputCaptcha = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewInputCaptcha == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout, even when all
      // nine children were found.
      return new ActivityChangePasswordBinding((CoordinatorLayout) rootView, btnActive,
          btnSendVerify, captcha, etPassword, etVerify, inputcode, ivPwdVisible, ivRefresh,
          viewInputCaptcha);
    }
    // Turns the numeric ID into its resource name for the message; for example, a layout without
    // iv_refresh produces a message containing iv_refresh rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
