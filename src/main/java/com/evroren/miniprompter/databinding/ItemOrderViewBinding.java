/*
 * Wraps the item_order_view layout, a LinearLayout root that holds an ImageView, eleven TextViews,
 * a RelativeLayout and a nested LinearLayout, and exposes them as typed final fields. inflate
 * inflates without attaching, adds the root to the parent only when asked, and passes it to bind.
 * bind resolves the fourteen children by id in a fixed order and either builds the binding or
 * throws, naming the first id it could not find. Field names differ from layout ids: goodImage
 * comes from iv_good, chargeStateView from view_charge_state and realPriceView from
 * view_real_price.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class ItemOrderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView goodImage;

  @NonNull
  public final TextView chargeState;

  @NonNull
  public final TextView chargeTime;

  @NonNull
  public final TextView dealId;

  @NonNull
  public final TextView dealTitle;

  @NonNull
  public final TextView goodName;

  @NonNull
  public final TextView goodPrice;

  @NonNull
  public final TextView orderState;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView realPrice;

  @NonNull
  public final TextView titleChargeState;

  @NonNull
  public final TextView titlePay;

  /**
   * Comes from id view_charge_state; if the layout declared a view other than a RelativeLayout
   * there, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout chargeStateView;

  /**
   * Comes from id view_real_price and must be a LinearLayout in the layout for the same reason.
   */
  @NonNull
  public final LinearLayout realPriceView;

  /**
   * The parameters arrive in the order bind resolves them and map one to one onto the public
   * fields; nothing here checks for null because bind has already done so.
   */
  private ItemOrderViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGood,
      @NonNull TextView tvChargeState, @NonNull TextView tvChargeTime, @NonNull TextView tvDealId,
      @NonNull TextView tvDealTitle, @NonNull TextView tvGoodName, @NonNull TextView tvGoodPrice,
      @NonNull TextView tvOrderState, @NonNull TextView tvOrderTime, @NonNull TextView tvRealPrice,
      @NonNull TextView tvTitleChargeState, @NonNull TextView tvTitlePay,
      @NonNull RelativeLayout viewChargeState, @NonNull LinearLayout viewRealPrice) {
    this.rootView = rootView;
    this.goodImage = ivGood;
    this.chargeState = tvChargeState;
    this.chargeTime = tvChargeTime;
    this.dealId = tvDealId;
    this.dealTitle = tvDealTitle;
    this.goodName = tvGoodName;
    this.goodPrice = tvGoodPrice;
    this.orderState = tvOrderState;
    this.orderTime = tvOrderTime;
    this.realPrice = tvRealPrice;
    this.titleChargeState = tvTitleChargeState;
    this.titlePay = tvTitlePay;
    this.chargeStateView = viewChargeState;
    this.realPriceView = viewRealPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false gives correct layout params while
    // keeping the returned view the layout root, which bind then casts.
    View root = inflater.inflate(R.layout.item_order_view, parent, false);
    // A null parent with attachToParent true fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves `id` on the first missing view.
    // If both tv_deal_id and tv_good_name are absent, only tv_deal_id is reported, because it is
    // checked earlier.
    missingId: {
      id = R.id.iv_good;
      ImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.tv_charge_state;
      TextView tvChargeState = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeState == null) {
        break missingId;
      }

      id = R.id.tv_charge_time;
      TextView tvChargeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeTime == null) {
        break missingId;
      }

      id = R.id.tv_deal_id;
      TextView tvDealId = ViewBindings.findChildViewById(rootView, id);
      if (tvDealId == null) {
        break missingId;
      }

      id = R.id.tv_deal_title;
      TextView tvDealTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDealTitle == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_good_price;
      TextView tvGoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_real_price;
      TextView tvRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPrice == null) {
        break missingId;
      }

      id = R.id.tv_title_charge_state;
      TextView tvTitleChargeState = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleChargeState == null) {
        break missingId;
      }

      id = R.id.tv_title_pay;
      TextView tvTitlePay = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePay == null) {
        break missingId;
      }

      id = R.id.view_charge_state;
      RelativeLayout viewChargeState = ViewBindings.findChildViewById(rootView, id);
      if (viewChargeState == null) {
        break missingId;
      }

      id = R.id.view_real_price;
      LinearLayout viewRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewRealPrice == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, otherwise this cast throws ClassCastException
      // after every child lookup has succeeded.
      return new ItemOrderViewBinding((LinearLayout) rootView, ivGood, tvChargeState, tvChargeTime,
          tvDealId, tvDealTitle, tvGoodName, tvGoodPrice, tvOrderState, tvOrderTime, tvRealPrice,
          tvTitleChargeState, tvTitlePay, viewChargeState, viewRealPrice);
    }
    // The failure surfaces as a NullPointerException whose message ends in the full resource name
    // of the missing id, such as the one for tv_title_pay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
