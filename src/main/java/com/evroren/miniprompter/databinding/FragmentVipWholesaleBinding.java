/*
 * Binds the views of the vip wholesale layout to typed fields, including buy-count controls, a
 * list and a header row that is itself a nested binding. inflate builds the layout and passes its
 * root to bind. bind looks up each id in a fixed order and binds the header through
 * ListItemWholesaleBinding.bind. It throws naming the first missing id, so an instance exists only
 * when every view was found and the nested bind returned.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class FragmentVipWholesaleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnMinus;

  @NonNull
  public final Button btnMyActiveCode;

  @NonNull
  public final Button btnPlus;

  @NonNull
  public final EditText etBuyCount;

  @NonNull
  public final ListView list;

  /**
   * Not a view but the binding of the included header row, which gives access to that row's views
   * through its own fields.
   */
  @NonNull
  public final ListItemWholesaleBinding tableTitle;

  @NonNull
  public final TextView tvMemberDesc;

  @NonNull
  public final TextView tvUnitPrice;

  @NonNull
  public final RelativeLayout viewResendCount;

  private FragmentVipWholesaleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnMinus, @NonNull Button btnMyActiveCode, @NonNull Button btnPlus,
      @NonNull EditText etBuyCount, @NonNull ListView list,
      @NonNull ListItemWholesaleBinding tableTitle, @NonNull TextView tvMemberDesc,
      @NonNull TextView tvUnitPrice, @NonNull RelativeLayout viewResendCount) {
    this.rootView = rootView;
    this.btnMinus = btnMinus;
    this.btnMyActiveCode = btnMyActiveCode;
    this.btnPlus = btnPlus;
    this.etBuyCount = etBuyCount;
    this.list = list;
    this.tableTitle = tableTitle;
    this.tvMemberDesc = tvMemberDesc;
    this.tvUnitPrice = tvUnitPrice;
    this.viewResendCount = viewResendCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipWholesaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipWholesaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that bind receives the CoordinatorLayout root rather than parent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_vip_wholesale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipWholesaleBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // Each id is assigned before its lookup, so a break leaves id on the one that failed.
    missingId: {
      id = R.id.btn_minus;
      Button btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btn_my_active_code;
      Button btnMyActiveCode = ViewBindings.findChildViewById(rootView, id);
      if (btnMyActiveCode == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      Button btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.et_buy_count;
      EditText etBuyCount = ViewBindings.findChildViewById(rootView, id);
      if (etBuyCount == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The header is first fetched as a plain View, and the nested binding then takes its own
      // lookups from it.
      id = R.id.table_title;
      View tableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tableTitle == null) {
        break missingId;
      }
      // Runs before tv_member_desc and the later ids are checked, so a failure in the nested bind
      // surfaces first. Any exception it throws leaves this method uncaught instead of reaching
      // the message below.
      ListItemWholesaleBinding binding_tableTitle = ListItemWholesaleBinding.bind(tableTitle);

      id = R.id.tv_member_desc;
      TextView tvMemberDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberDesc == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      TextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      id = R.id.view_resend_count;
      RelativeLayout viewResendCount = ViewBindings.findChildViewById(rootView, id);
      if (viewResendCount == null) {
        break missingId;
      }

      // Stores the nested binding instead of the header View, so callers reach the header's views
      // through tableTitle.
      return new FragmentVipWholesaleBinding((CoordinatorLayout) rootView, btnMinus, btnMyActiveCode,
          btnPlus, etBuyCount, list, binding_tableTitle, tvMemberDesc, tvUnitPrice,
          viewResendCount);
    }
    // id holds the last id assigned before the break, for example R.id.list if the ListView is
    // missing, and is turned here into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
