/*
 * Binds a DemoKtActivity's tv_hello both as its tvHello field and as a click source that forwards
 * to onClick, and undoes both in unbind.
 */
package com.evroren.miniprompter.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evroren.miniprompter.R;

public final class DemoKtActivity_ViewBinding implements Unbinder {
  private DemoKtActivity activity;

  private View helloView;

  @UiThread
  public DemoKtActivity_ViewBinding(DemoKtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemoKtActivity_ViewBinding(final DemoKtActivity activity, View source) {
    this.activity = activity;

    View view;
    // One lookup serves both roles: the plain View keeps the listener, and castView checks that it
    // is a TextView before storing it on the activity.
    view = Utils.findRequiredView(source, R.id.tv_hello, "field 'tvHello' and method 'onClick'");
    activity.tvHello = Utils.castView(view, R.id.tv_hello, "field 'tvHello'", TextView.class);
    helloView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DemoKtActivity target = activity;
    // Throws on a second call, because activity is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.tvHello = null;

    // Detaching the listener drops its hold on the activity.
    helloView.setOnClickListener(null);
    helloView = null;
  }
}
