/*
 * Gives typed references to the nine child views of the activity_withdrawals layout: two buttons,
 * three text inputs, two images and two text labels, all under a CoordinatorLayout root. The
 * inflate overloads create the layout and pass the root to bind. bind resolves each child by id in
 * declaration order and builds the instance only when all of them exist. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing child. The instance keeps
 * no state beyond these final references.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class ActivityWithdrawalsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as CoordinatorLayout because bind casts the root, so a layout
   * with any other top element fails with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btWithdrawals;

  @NonNull
  public final Button btWithdrawalsTotal;

  @NonNull
  public final EditText etAlipayAccount;

  @NonNull
  public final EditText etAlipayRealname;

  @NonNull
  public final EditText etWithdrawalsMoney;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivWithdrawals;

  @NonNull
  public final TextView tvWithdrawalsLog;

  @NonNull
  public final TextView tvWithdrawalsMax;

  /**
   * Private, so bind is the only way to construct an instance, and each argument has already been
   * checked for null.
   */
  private ActivityWithdrawalsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btWithdrawals, @NonNull Button btWithdrawalsTotal,
      @NonNull EditText etAlipayAccount, @NonNull EditText etAlipayRealname,
      @NonNull EditText etWithdrawalsMoney, @NonNull ImageView ivAlipay,
      @NonNull ImageView ivWithdrawals, @NonNull TextView tvWithdrawalsLog,
      @NonNull TextView tvWithdrawalsMax) {
    this.rootView = rootView;
    this.btWithdrawals = btWithdrawals;
    this.btWithdrawalsTotal = btWithdrawalsTotal;
    this.etAlipayAccount = etAlipayAccount;
    this.etAlipayRealname = etAlipayRealname;
    this.etWithdrawalsMoney = etWithdrawalsMoney;
    this.ivAlipay = ivAlipay;
    this.ivWithdrawals = ivWithdrawals;
    this.tvWithdrawalsLog = tvWithdrawalsLog;
    this.tvWithdrawalsMax = tvWithdrawalsMax;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout params, and
    // attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_withdrawals, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds that lookup's id. For example, if et_withdrawals_money is missing, the four earlier
    // lookups succeed, the fifth sets id and breaks, and the two images and two labels are never
    // searched.
    missingId: {
      id = R.id.bt_withdrawals;
      Button btWithdrawals = ViewBindings.findChildViewById(rootView, id);
      if (btWithdrawals == null) {
        break missingId;
      }

      id = R.id.bt_withdrawals_total;
      Button btWithdrawalsTotal = ViewBindings.findChildViewById(rootView, id);
      if (btWithdrawalsTotal == null) {
        break missingId;
      }

      id = R.id.et_alipay_account;
      EditText etAlipayAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAlipayAccount == null) {
        break missingId;
      }

      id = R.id.et_alipay_realname;
      EditText etAlipayRealname = ViewBindings.findChildViewById(rootView, id);
      if (etAlipayRealname == null) {
        break missingId;
      }

      id = R.id.et_withdrawals_money;
      EditText etWithdrawalsMoney = ViewBindings.findChildViewById(rootView, id);
      if (etWithdrawalsMoney == null) {
        break missingId;
      }

      id = R.id.iv_alipay;
      ImageView ivAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_withdrawals;
      ImageView ivWithdrawals = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdrawals == null) {
        break missingId;
      }

      id = R.id.tv_withdrawals_log;
      TextView tvWithdrawalsLog = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalsLog == null) {
        break missingId;
      }

      id = R.id.tv_withdrawals_max;
      TextView tvWithdrawalsMax = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalsMax == null) {
        break missingId;
      }

      // Reached only after all nine lookups have returned non-null views.
      return new ActivityWithdrawalsBinding((CoordinatorLayout) rootView, btWithdrawals,
          btWithdrawalsTotal, etAlipayAccount, etAlipayRealname, etWithdrawalsMoney, ivAlipay,
          ivWithdrawals, tvWithdrawalsLog, tvWithdrawalsMax);
    }
    // Converts the id of the first missing view into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
