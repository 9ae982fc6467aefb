/*
 * Holds typed references to the views of the login layout, so callers need no findViewById calls
 * or casts. A caller gets an instance from one of the inflate methods, which build the layout and
 * hand its root to bind. A caller can also call bind directly on a view tree that is already
 * inflated. bind looks up every required id under the root and throws at the first one that is
 * missing; otherwise it passes all views to the private constructor, so every public field refers
 * to a found view once an instance exists. The instance keeps no other state than these final
 * references.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.framework.widget.EditTextWithDel;
import com.evroren.miniprompter.R;

/**
 * Instances come only from bind, because the constructor is private; both inflate methods also end
 * in bind.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The top-level view returned by getRoot. bind casts the given root to CoordinatorLayout, so a
   * root of another type fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnPasswordLogin;

  @NonNull
  public final ImageView captcha;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final EditText etCountryCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivDropdown;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final ImageView ivPwdVisible;

  @NonNull
  public final ImageView ivRefresh;

  /**
   * Typed as EditTextWithDel rather than a platform widget, so a view of another class under
   * phone_num makes the typed assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final EditTextWithDel phoneNum;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvPrivacyProtocal;

  @NonNull
  public final TextView tvProtocal;

  @NonNull
  public final TextView tvReadProtocol;

  @NonNull
  public final TextView viewBindPhone;

  @NonNull
  public final RelativeLayout viewInputCaptcha;

  @NonNull
  public final RelativeLayout viewInputPassword;

  @NonNull
  public final LinearLayout viewLoginPassword;

  @NonNull
  public final ImageView viewPhoneLogin;

  @NonNull
  public final LinearLayout viewProtocol;

  /**
   * Only stores references and does no lookup or checking; it relies on bind to pass non-null
   * views in parameter order.
   */
  private ActivityLoginBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnPasswordLogin,
      @NonNull ImageView captcha, @NonNull CheckBox cbProtocol, @NonNull EditText etCaptcha,
      @NonNull EditText etCountryCode, @NonNull EditText etPassword, @NonNull ImageView ivDropdown,
      @NonNull ImageView ivIndicator, @NonNull ImageView ivPwdVisible, @NonNull ImageView ivRefresh,
      @NonNull EditTextWithDel phoneNum, @NonNull TextView tvLoginType,
      @NonNull TextView tvPrivacyProtocal, @NonNull TextView tvProtocal,
      @NonNull TextView tvReadProtocol, @NonNull TextView viewBindPhone,
      @NonNull RelativeLayout viewInputCaptcha, @NonNull RelativeLayout viewInputPassword,
      @NonNull LinearLayout viewLoginPassword, @NonNull ImageView viewPhoneLogin,
      @NonNull LinearLayout viewProtocol) {
    this.rootView = rootView;
    this.btnPasswordLogin = btnPasswordLogin;
    this.captcha = captcha;
    this.cbProtocol = cbProtocol;
    this.etCaptcha = etCaptcha;
    this.etCountryCode = etCountryCode;
    this.etPassword = etPassword;
    this.ivDropdown = ivDropdown;
    this.ivIndicator = ivIndicator;
    this.ivPwdVisible = ivPwdVisible;
    this.ivRefresh = ivRefresh;
    this.phoneNum = phoneNum;
    this.tvLoginType = tvLoginType;
    this.tvPrivacyProtocal = tvPrivacyProtocal;
    this.tvProtocal = tvProtocal;
    this.tvReadProtocol = tvReadProtocol;
    this.viewBindPhone = viewBindPhone;
    this.viewInputCaptcha = viewInputCaptcha;
    this.viewInputPassword = viewInputPassword;
    this.viewLoginPassword = viewLoginPassword;
    this.viewPhoneLogin = viewPhoneLogin;
    this.viewProtocol = viewProtocol;
  }

  /**
   * Returns the root view that bind received, held in the final field, so repeated calls give the
   * same object.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached
   * nowhere; the caller must place getRoot into a hierarchy itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced for addView;
   * when it is false, parent may be null.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand afterwards, so the inflater returns the layout's
    // own root rather than the parent, which bind needs in order to cast it to CoordinatorLayout;
    // a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws while the root is already inside parent.
    return bind(root);
  }

  /**
   * Checks views in a fixed order and reports only the first missing id. For example, with both
   * et_password and view_protocol absent, the message names et_password, and view_protocol only
   * shows up on the next run after that is fixed.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding exactly the
    // id that failed; the only way through the block without a break is the return at its end.
    missingId: {
      id = R.id.btn_password_login;
      Button btnPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordLogin == null) {
        break missingId;
      }

      id = R.id.captcha;
      ImageView captcha = ViewBindings.findChildViewById(rootView, id);
      if (captcha == null) {
        break missingId;
      }

      id = R.id.cb_protocol;
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.et_captcha;
      EditText etCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (etCaptcha == null) {
        break missingId;
      }

      id = R.id.et_country_code;
      EditText etCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (etCountryCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_dropdown;
      ImageView ivDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdown == null) {
        break missingId;
      }

      id = R.id.iv_indicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.iv_pwd_visible;
      ImageView ivPwdVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdVisible == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.phone_num;
      EditTextWithDel phoneNum = ViewBindings.findChildViewById(rootView, id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.tv_login_type;
      TextView tvLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginType == null) {
        break missingId;
      }

      id = R.id.tv_privacy_protocal;
      TextView tvPrivacyProtocal = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyProtocal == null) {
        break missingId;
      }

      id = R.id.tv_protocal;
      TextView tvProtocal = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocal == null) {
        break missingId;
      }

      id = R.id.tv_read_protocol;
      TextView tvReadProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvReadProtocol == null) {
        break missingId;
      }

      id = R.id.view_bind_phone;
      TextView viewBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewBindPhone == null) {
        break missingId;
      }

      id = R.id.view_input_captcha;
      RelativeLayout viewInputCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (viewInputCaptcha == null) {
        break missingId;
      }

      id = R.id.view_input_password;
      RelativeLayout viewInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewInputPassword == null) {
        break missingId;
      }

      id = R.id.view_login_password;
      LinearLayout viewLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginPassword == null) {
        break missingId;
      }

      id = R.id.view_phone_login;
      ImageView viewPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneLogin == null) {
        break missingId;
      }

      id = R.id.view_protocol;
      LinearLayout viewProtocol = ViewBindings.findChildViewById(rootView, id);
      if (viewProtocol == null) {
        break missingId;
      }

      // Every required view was found. The cast of rootView is the last check and throws
      // ClassCastException if the layout root is not a CoordinatorLayout.
      return new ActivityLoginBinding((CoordinatorLayout) rootView, btnPasswordLogin, captcha,
          cbProtocol, etCaptcha, etCountryCode, etPassword, ivDropdown, ivIndicator, ivPwdVisible,
          ivRefresh, phoneNum, tvLoginType, tvPrivacyProtocal, tvProtocal, tvReadProtocol,
          viewBindPhone, viewInputCaptcha, viewInputPassword, viewLoginPassword, viewPhoneLogin,
          viewProtocol);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/captcha, so
    // the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a missing view always ends here as a
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
