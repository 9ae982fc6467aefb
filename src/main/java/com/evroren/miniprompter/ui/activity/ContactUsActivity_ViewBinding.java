/*
 * Wires a ContactUsActivity to its views through ButterKnife. Three fields are looked up as
 * optional: a feedback EditText, a problem LinearLayout and a notice TextView. Five buttons are
 * required, and each forwards clicks to the activity's onClick. unbind clears the fields and
 * listeners and may run only once.
 */
package com.evroren.miniprompter.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evroren.miniprompter.R;

public final class ContactUsActivity_ViewBinding implements Unbinder {
  private ContactUsActivity activity;

  private View feedbackView;

  private View businessQqView;

  private View consultQqView;

  private View faqView;

  private View oneDayCodeView;

  @UiThread
  public ContactUsActivity_ViewBinding(ContactUsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactUsActivity_ViewBinding(final ContactUsActivity activity, View source) {
    this.activity = activity;

    View view;
    // An optional lookup leaves the field null when the id is not in the layout, so the activity
    // must null-check these three before use; a view that is present with the wrong type still
    // throws.
    activity.etFeedback = Utils.findOptionalViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
    activity.viewProblem = Utils.findOptionalViewAsType(source, R.id.view_problem, "field 'viewProblem'", LinearLayout.class);
    activity.tvNotice = Utils.findOptionalViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    // Required lookups throw if the id is missing, so every button must exist in the layout even
    // when the optional views do not.
    view = Utils.findRequiredView(source, R.id.btn_feedback, "method 'onClick'");
    feedbackView = view;
    // All five listeners call the same onClick, which picks the action by v's id; the debouncing
    // base lets one click through per main-loop pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_business_qq, "method 'onClick'");
    businessQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_consult_qq, "method 'onClick'");
    consultQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_faq, "method 'onClick'");
    faqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_oneday_code, "method 'onClick'");
    oneDayCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ContactUsActivity target = activity;
    // A second call throws because activity was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    // Nulling these is harmless even when the optional lookups found nothing.
    target.etFeedback = null;
    target.viewProblem = null;
    target.tvNotice = null;

    feedbackView.setOnClickListener(null);
    feedbackView = null;
    businessQqView.setOnClickListener(null);
    businessQqView = null;
    consultQqView.setOnClickListener(null);
    consultQqView = null;
    faqView.setOnClickListener(null);
    faqView = null;
    oneDayCodeView.setOnClickListener(null);
    oneDayCodeView = null;
  }
}
