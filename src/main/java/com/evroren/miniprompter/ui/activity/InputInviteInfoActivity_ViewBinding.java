/*
 * Binds an InputInviteInfoActivity's invited-phone EditText to a field and forwards btn_active
 * clicks to the activity's onClick; unbind clears both, once.
 */
package com.evroren.miniprompter.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evroren.miniprompter.R;

public final class InputInviteInfoActivity_ViewBinding implements Unbinder {
  private InputInviteInfoActivity activity;

  private View activeView;

  @UiThread
  public InputInviteInfoActivity_ViewBinding(InputInviteInfoActivity target) {
    // Searches the whole window from the decor view, so this must be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputInviteInfoActivity_ViewBinding(final InputInviteInfoActivity activity, View source) {
    this.activity = activity;

    View view;
    activity.etInvitedPhone = Utils.findRequiredViewAsType(source, R.id.et_invited_phone, "field 'etInvitedPhone'", EditText.class);
    // btn_active has no activity field, so activeView is the only reference unbind can use to
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_active, "method 'onClick'");
    activeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InputInviteInfoActivity target = activity;
    // A second unbind throws, since activity is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.etInvitedPhone = null;

    activeView.setOnClickListener(null);
    activeView = null;
  }
}
