/*
 * Wires a ChangePasswordActivity to its views through ButterKnife. Two EditTexts, an image toggle,
 * a send button, an InputCodeLayout and a captcha image become activity fields, and five views
 * forward clicks to the activity's onClick. Three of those views are both fields and click
 * targets, so each is fetched once as a plain View and then cast. unbind clears the six fields and
 * five listeners and may run only once.
 */
package com.evroren.miniprompter.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evroren.framework.widget.InputCodeLayout;
import com.evroren.miniprompter.R;

public final class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity activity;

  private View pwdVisibleView;

  private View sendVerifyView;

  private View captchaView;

  private View activeView;

  private View refreshView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Searching from the decor view covers the whole window, so this must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity activity, View source) {
    this.activity = activity;

    View view;
    activity.etVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'etVerify'", EditText.class);
    activity.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // Fetched as a plain View first so the same instance can carry the listener; castView then
    // checks it is an ImageView before storing it on the activity.
    view = Utils.findRequiredView(source, R.id.iv_pwd_visible, "field 'ivPwdVisible' and method 'onClick'");
    activity.ivPwdVisible = Utils.castView(view, R.id.iv_pwd_visible, "field 'ivPwdVisible'", ImageView.class);
    pwdVisibleView = view;
    // Every listener forwards to the same onClick, which must branch on v's id; the debouncing
    // base drops repeat clicks that arrive before the main loop runs again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_verify, "field 'btnSendVerify' and method 'onClick'");
    activity.btnSendVerify = Utils.castView(view, R.id.btn_send_verify, "field 'btnSendVerify'", Button.class);
    sendVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.inputCode = Utils.findRequiredViewAsType(source, R.id.inputcode, "field 'inputCode'", InputCodeLayout.class);
    view = Utils.findRequiredView(source, R.id.captcha, "field 'ivCaptcha' and method 'onClick'");
    activity.ivCaptcha = Utils.castView(view, R.id.captcha, "field 'ivCaptcha'", ImageView.class);
    captchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // btn_active and iv_refresh only take clicks and have no activity field, so the private view
    // references are all that keep them for unbind.
    view = Utils.findRequiredView(source, R.id.btn_active, "method 'onClick'");
    activeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onClick'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = activity;
    // Throws on a repeated unbind, since activity is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.etVerify = null;
    target.etPassword = null;
    target.ivPwdVisible = null;
    target.btnSendVerify = null;
    target.inputCode = null;
    target.ivCaptcha = null;

    // Removing each listener releases its reference to the activity.
    pwdVisibleView.setOnClickListener(null);
    pwdVisibleView = null;
    sendVerifyView.setOnClickListener(null);
    sendVerifyView = null;
    captchaView.setOnClickListener(null);
    captchaView = null;
    activeView.setOnClickListener(null);
    activeView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
