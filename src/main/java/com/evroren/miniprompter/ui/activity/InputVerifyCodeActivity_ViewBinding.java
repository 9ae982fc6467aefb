/*
 * Binds an InputVerifyCodeActivity's captcha EditText, phone-number TextView, country-code
 * TextView and login Button to fields. The login button also forwards clicks to onClick. unbind
 * nulls the four fields and the listener, and may run only once.
 */
package com.evroren.miniprompter.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evroren.miniprompter.R;

public final class InputVerifyCodeActivity_ViewBinding implements Unbinder {
  private InputVerifyCodeActivity activity;

  private View loginView;

  @UiThread
  public InputVerifyCodeActivity_ViewBinding(InputVerifyCodeActivity target) {
    // The decor view is the search root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputVerifyCodeActivity_ViewBinding(final InputVerifyCodeActivity activity, View source) {
    this.activity = activity;

    View view;
    activity.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", EditText.class);
    activity.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    // The login view is fetched once, cast to Button for the field, and kept in loginView so its
    // listener can be removed later.
    view = Utils.findRequiredView(source, R.id.login, "field 'btnLogin' and method 'onClick'");
    activity.btnLogin = Utils.castView(view, R.id.login, "field 'btnLogin'", Button.class);
    loginView = view;
    // Debouncing lets one click through per main-loop pass, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // Like every required lookup here, a missing tv_country_code makes this constructor throw.
    activity.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
  }

  @Override
  public void unbind() {
    InputVerifyCodeActivity target = activity;
    // A repeated unbind throws, since activity was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.etCaptcha = null;
    target.tvPhoneNum = null;
    target.btnLogin = null;
    target.tvCountryCode = null;

    loginView.setOnClickListener(null);
    loginView = null;
  }
}
