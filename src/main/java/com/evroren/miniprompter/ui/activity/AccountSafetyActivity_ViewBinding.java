/*
 * Wires an AccountSafetyActivity to its views through ButterKnife. The constructor fills four
 * typed fields and one plain view field, and routes five clickable views to the activity's single
 * onClick. The private View fields keep those clicked views so that unbind can detach their
 * listeners. Construction must follow setContentView, and unbind may run only once.
 */
package com.evroren.miniprompter.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evroren.miniprompter.R;

public final class AccountSafetyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private AccountSafetyActivity activity;

  private View bindDouyinView;

  private View phoneView;

  private View passwordView;

  private View delAccountView;

  private View bindWechatView;

  @UiThread
  public AccountSafetyActivity_ViewBinding(AccountSafetyActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSafetyActivity_ViewBinding(final AccountSafetyActivity activity, View source) {
    this.activity = activity;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the quoted
    // description goes into the message.
    activity.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    activity.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    activity.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
    activity.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    // This view is both an activity field and a click target, so it is also kept in bindDouyinView
    // for unbind.
    view = Utils.findRequiredView(source, R.id.view_bind_douyin, "field 'viewBindDouyin' and method 'onClick'");
    activity.viewBindDouyin = view;
    bindDouyinView = view;
    // The debouncing listener drops further clicks until the main loop runs again, so a double tap
    // reaches onClick once; the activity tells views apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_phone, "method 'onClick'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_password, "method 'onClick'");
    passwordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_del_account, "method 'onClick'");
    delAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_bind_wechat, "method 'onClick'");
    bindWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSafetyActivity target = activity;
    // A second unbind throws here instead of failing on the already cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.tvPhone = null;
    target.ivIcon = null;
    target.tvPassword = null;
    target.tvWechat = null;
    target.viewBindDouyin = null;

    bindDouyinView.setOnClickListener(null);
    bindDouyinView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    passwordView.setOnClickListener(null);
    passwordView = null;
    delAccountView.setOnClickListener(null);
    delAccountView = null;
    bindWechatView.setOnClickListener(null);
    bindWechatView = null;
  }
}
