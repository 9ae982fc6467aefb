/*
 * Turns the verify-code layout into a holder of typed references to its captcha field, login
 * button and the country-code and phone-number text views. Both inflate overloads end in bind,
 * which looks up every required child by id beneath the given root and builds the holder only when
 * all four are found. Otherwise it throws a NullPointerException naming the first id that was
 * absent.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class ActivityInputVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final Button login;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvPhoneNum;

  private ActivityInputVerifyCodeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText etCaptcha, @NonNull Button login, @NonNull TextView tvCountryCode,
      @NonNull TextView tvPhoneNum) {
    this.root = rootView;
    this.etCaptcha = etCaptcha;
    this.login = login;
    this.tvCountryCode = tvCountryCode;
    this.tvPhoneNum = tvPhoneNum;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityInputVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent to the inflater while passing false keeps the layout's own root as the return
    // value, which bind needs. When attachToParent is true, parent must not be null, since addView
    // is then called on it.
    View root = inflater.inflate(R.layout.activity_input_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputVerifyCodeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // The lookups run in a fixed order and id always holds the one just tried, so if both login
    // and tv_phone_num are absent the message names login.
    missingId: {
      id = R.id.et_captcha;
      EditText etCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (etCaptcha == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivityInputVerifyCodeBinding((CoordinatorLayout) rootView, etCaptcha, login,
          tvCountryCode, tvPhoneNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
