/*
 * Declares the abstract data-binding holder for the widget_pay_type_select layout. It holds a
 * pay-now button, three payment options with an icon, a radio button and layout views each, and
 * price texts. Unlike the plain view bindings, instances are created through ViewDataBinding:
 * inflate and bind pass the layout id to inflateInternal or ViewDataBinding.bind, then cast the
 * result back to this type. A concrete subclass supplies setViewModel and the binding logic. This
 * class keeps only the view references and the PayViewModel returned by getViewModel.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evroren.miniprompter.R;
import com.evroren.miniprompter.viewmodel.PayViewModel;

public abstract class WidgetPayTypeSelectBinding extends ViewDataBinding {

  /**
   * getViewModel returns this field as is, so it reads null until something assigns it.
   */
  @Bindable
  protected PayViewModel mViewModel;

  @NonNull
  public final Button payNowButton;

  @NonNull
  public final ImageView alipayIcon;

  @NonNull
  public final ImageView balanceIcon;

  @NonNull
  public final ImageView wechatIcon;

  @NonNull
  public final RadioButton alipayRadio;

  @NonNull
  public final RadioButton balanceRadio;

  @NonNull
  public final RadioButton wechatRadio;

  @NonNull
  public final RelativeLayout balanceLayout;

  @NonNull
  public final RelativeLayout wechatLayout;

  @NonNull
  public final TextView priceExtraText;

  @NonNull
  public final TextView totalLabelText;

  @NonNull
  public final TextView totalPriceText;

  @NonNull
  public final RelativeLayout alipayLayout;

  @NonNull
  public final LinearLayout balanceOption;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final LinearLayout wechatOption;

  /**
   * The subclass passes views in this parameter order, and several names change on assignment. For
   * example, ivIcAlipay becomes alipayIcon, viewBalance becomes balanceOption and viewWechat
   * becomes wechatOption, so check each line when editing. _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected WidgetPayTypeSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPayNow, ImageView ivIcAlipay, ImageView ivIcBalancePay, ImageView ivIcWechatPay,
      RadioButton rbAlipay, RadioButton rbBalance, RadioButton rbWechat, RelativeLayout rlBalance,
      RelativeLayout rlWechat, TextView tvPriceExtra, TextView tvStrTotal, TextView tvTotalPrice,
      RelativeLayout viewAlipay, LinearLayout viewBalance, RelativeLayout viewPrice,
      LinearLayout viewWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payNowButton = btnPayNow;
    this.alipayIcon = ivIcAlipay;
    this.balanceIcon = ivIcBalancePay;
    this.wechatIcon = ivIcWechatPay;
    this.alipayRadio = rbAlipay;
    this.balanceRadio = rbBalance;
    this.wechatRadio = rbWechat;
    this.balanceLayout = rlBalance;
    this.wechatLayout = rlWechat;
    this.priceExtraText = tvPriceExtra;
    this.totalLabelText = tvStrTotal;
    this.totalPriceText = tvTotalPrice;
    this.alipayLayout = viewAlipay;
    this.balanceOption = viewBalance;
    this.priceLayout = viewPrice;
    this.wechatOption = viewWechat;
  }

  public abstract void setViewModel(@Nullable PayViewModel viewModel);

  @Nullable
  public PayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WidgetPayTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  
  @NonNull
  public static WidgetPayTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards to the component-taking overload with the default component, so both routes reach
    // the same inflateInternal call.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetPayTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent,
      @androidx.annotation.Nullable Object component) {
    // The cast holds only if widget_pay_type_select maps to a subclass of this type. A mismatch
    // throws ClassCastException.
    return (WidgetPayTypeSelectBinding) inflateInternal(inflater, R.layout.widget_pay_type_select, parent,
        attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static WidgetPayTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Same as the overload above, with no parent and no attaching.
    return (WidgetPayTypeSelectBinding) inflateInternal(inflater, R.layout.widget_pay_type_select, null, false,
        component);
  }

  /**
   * view must be the root of an inflated widget_pay_type_select tree.
   */
  public static WidgetPayTypeSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetPayTypeSelectBinding bind(@NonNull View view, @androidx.annotation.Nullable Object component) {
    // The layout id tells ViewDataBinding which concrete binding to build for this view before it
    // is cast back to this type.
    return (WidgetPayTypeSelectBinding) ViewDataBinding.bind(component, view, R.layout.widget_pay_type_select);
  }
}
