/*
 * Gives typed, direct references to the views of the activity_contact_us layout. Both inflate
 * overloads build the layout and pass its root to bind. bind looks up each required child by id in
 * a fixed order, then either returns an instance holding all of them or throws, naming the first
 * one that is absent. Every field is final and set once in the private constructor, so an instance
 * only ever reflects the view tree it was built from.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class ActivityContactUsBinding implements ViewBinding {
  /**
   * Backs getRoot. bind casts the inflated root to CoordinatorLayout, so the layout's top element
   * must be one, or a ClassCastException is thrown.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnBusinessQq;

  @NonNull
  public final Button btnConsultQq;

  @NonNull
  public final Button btnFaq;

  @NonNull
  public final Button btnFeedback;

  @NonNull
  public final Button btnGetOnedayCode;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final LinearLayout viewProblem;

  /**
   * Private, so instances come only from bind, and only after each of the eight children has been
   * found non-null.
   */
  private ActivityContactUsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnBusinessQq, @NonNull Button btnConsultQq, @NonNull Button btnFaq,
      @NonNull Button btnFeedback, @NonNull Button btnGetOnedayCode, @NonNull EditText etFeedback,
      @NonNull TextView tvNotice, @NonNull LinearLayout viewProblem) {
    this.rootView = rootView;
    this.btnBusinessQq = btnBusinessQq;
    this.btnConsultQq = btnConsultQq;
    this.btnFaq = btnFaq;
    this.btnFeedback = btnFeedback;
    this.btnGetOnedayCode = btnGetOnedayCode;
    this.etFeedback = etFeedback;
    this.tvNotice = tvNotice;
    this.viewProblem = viewProblem;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and passes parent only so that its layout params
    // apply. Attaching happens below through addView, so calling with attachToParent true and a
    // null parent throws a NullPointerException at that call.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so after a break the id names the view that came
    // back null. For example, if btn_faq is absent, the two earlier buttons are found, id equals
    // R.id.btn_faq, and no later view is looked up.
    missingId: {
      id = R.id.btn_business_qq;
      Button btnBusinessQq = ViewBindings.findChildViewById(rootView, id);
      if (btnBusinessQq == null) {
        break missingId;
      }

      id = R.id.btn_consult_qq;
      Button btnConsultQq = ViewBindings.findChildViewById(rootView, id);
      if (btnConsultQq == null) {
        break missingId;
      }

      id = R.id.btn_faq;
      Button btnFaq = ViewBindings.findChildViewById(rootView, id);
      if (btnFaq == null) {
        break missingId;
      }

      id = R.id.btn_feedback;
      Button btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btn_get_oneday_code;
      Button btnGetOnedayCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetOnedayCode == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.view_problem;
      LinearLayout viewProblem = ViewBindings.findChildViewById(rootView, id);
      if (viewProblem == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed.
      return new ActivityContactUsBinding((CoordinatorLayout) rootView, btnBusinessQq, btnConsultQq,
          btnFaq, btnFeedback, btnGetOnedayCode, etFeedback, tvNotice, viewProblem);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // in something like ":id/btn_faq" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
