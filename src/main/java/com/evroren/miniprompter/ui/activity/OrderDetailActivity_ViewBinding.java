/*
 * Looks up each order detail view by id under a root view and stores it in the matching
 * OrderDetailActivity field. The one-argument constructor uses the window's decor view as that
 * root. unbind drops the reference to the activity and can be called only once.
 */
package com.evroren.miniprompter.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evroren.miniprompter.R;

/**
 * Binds the order detail views of activity_order_detail to OrderDetailActivity's fields.
 */
public final class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled. It is null after unbind, which is how a second unbind
   * is detected.
   */
  private OrderDetailActivity activity;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The decor view holds the whole content, so every id below must already be in the content
    // view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity activity, View source) {
    this.activity = activity;

    // Each lookup throws an exception naming the quoted field when its id is missing under source
    // or its view is not of the given class. A layout change that drops one of these ids therefore
    // fails here, at bind time.
    activity.tvDealId = Utils.findRequiredViewAsType(source, R.id.tv_deal_id, "field 'tvDealId'", TextView.class);
    activity.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    activity.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    activity.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    activity.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    activity.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tvRealPrice'", TextView.class);
    activity.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    activity.tvChargeState = Utils.findRequiredViewAsType(source, R.id.tv_charge_state, "field 'tvChargeState'", TextView.class);
    activity.tvChargeTime = Utils.findRequiredViewAsType(source, R.id.tv_charge_time, "field 'tvChargeTime'", TextView.class);
    activity.viewState = Utils.findRequiredViewAsType(source, R.id.view_charge_state, "field 'viewState'", View.class);
    activity.viewRealPrice = Utils.findRequiredViewAsType(source, R.id.view_real_price, "field 'viewRealPrice'", View.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = activity;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;
  }
}
