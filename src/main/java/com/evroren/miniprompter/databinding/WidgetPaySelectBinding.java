/*
 * Binds the widget_pay_select layout, a LinearLayout root whose image, radio button, text and
 * container views are looked up by id and kept in public final fields. The two inflate overloads
 * build the view tree and hand it to bind, which can also be called on a root inflated elsewhere.
 * bind checks ids in the same order the fields are declared and stops at the first that resolves
 * to null, throwing a NullPointerException that names it. The binding only holds references and
 * sets no text, listeners or checked state, so all behavior around these views lives in the code
 * that uses them.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class WidgetPaySelectBinding implements ViewBinding {
  /**
   * The inflated LinearLayout root, private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFaq;

  @NonNull
  public final ImageView ivFaqArrow;

  /**
   * Bound from iv_ic_alipay; this field and the next two come from iv_ic_alipay, iv_ic_balance_pay
   * and iv_ic_wechat_pay.
   */
  @NonNull
  public final ImageView ivIcAlipay;

  @NonNull
  public final ImageView ivIcBalancePay;

  @NonNull
  public final ImageView ivIcWechatPay;

  @NonNull
  public final ImageView ivProtocol;

  @NonNull
  public final ImageView ivRuleArrow;

  /**
   * The three RadioButtons are independent fields with nothing here linking them, so any
   * one-at-a-time checking among rbAlipay, rbBalance and rbWechat has to come from the layout or
   * the caller.
   */
  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbBalance;

  @NonNull
  public final RadioButton rbWechat;

  /**
   * rlAlipay, rlBalance and rlWechat are bound from rl_alipay, rl_balance and rl_wechat and are
   * distinct objects from the radio buttons above.
   */
  @NonNull
  public final RelativeLayout rlAlipay;

  @NonNull
  public final RelativeLayout rlBalance;

  @NonNull
  public final RelativeLayout rlWechat;

  /**
   * The TextViews from here on get no text from the binding; whatever they show comes from the
   * layout or is set by the caller.
   */
  @NonNull
  public final TextView tvInvitationHelpTitle;

  @NonNull
  public final TextView tvPayNow;

  @NonNull
  public final TextView tvPriceExtra;

  @NonNull
  public final TextView tvProtocolTitle;

  @NonNull
  public final TextView tvStrTotal;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * viewBalance and the container fields after it are layouts; changing one's visibility also
   * affects every view placed inside it.
   */
  @NonNull
  public final LinearLayout viewBalance;

  @NonNull
  public final LinearLayout viewNormalDesc;

  @NonNull
  public final RelativeLayout viewOpenVipFaq;

  @NonNull
  public final RelativeLayout viewPrice;

  @NonNull
  public final RelativeLayout viewProtocol;

  @NonNull
  public final LinearLayout viewWholeWechat;

  @NonNull
  public final LinearLayout viewWholesaleDesc;

  /**
   * Private so instances come only from bind after every view is found; the parameters follow the
   * field and lookup order, so adding a view means updating fields, constructor and bind together.
   */
  private WidgetPaySelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFaq,
      @NonNull ImageView ivFaqArrow, @NonNull ImageView ivIcAlipay,
      @NonNull ImageView ivIcBalancePay, @NonNull ImageView ivIcWechatPay,
      @NonNull ImageView ivProtocol, @NonNull ImageView ivRuleArrow,
      @NonNull RadioButton rbAlipay, @NonNull RadioButton rbBalance, @NonNull RadioButton rbWechat,
      @NonNull RelativeLayout rlAlipay, @NonNull RelativeLayout rlBalance,
      @NonNull RelativeLayout rlWechat, @NonNull TextView tvInvitationHelpTitle,
      @NonNull TextView tvPayNow, @NonNull TextView tvPriceExtra,
      @NonNull TextView tvProtocolTitle, @NonNull TextView tvStrTotal,
      @NonNull TextView tvTotalPrice, @NonNull LinearLayout viewBalance,
      @NonNull LinearLayout viewNormalDesc, @NonNull RelativeLayout viewOpenVipFaq,
      @NonNull RelativeLayout viewPrice, @NonNull RelativeLayout viewProtocol,
      @NonNull LinearLayout viewWholeWechat, @NonNull LinearLayout viewWholesaleDesc) {
    this.rootView = rootView;
    this.ivFaq = ivFaq;
    this.ivFaqArrow = ivFaqArrow;
    this.ivIcAlipay = ivIcAlipay;
    this.ivIcBalancePay = ivIcBalancePay;
    this.ivIcWechatPay = ivIcWechatPay;
    this.ivProtocol = ivProtocol;
    this.ivRuleArrow = ivRuleArrow;
    this.rbAlipay = rbAlipay;
    this.rbBalance = rbBalance;
    this.rbWechat = rbWechat;
    this.rlAlipay = rlAlipay;
    this.rlBalance = rlBalance;
    this.rlWechat = rlWechat;
    this.tvInvitationHelpTitle = tvInvitationHelpTitle;
    this.tvPayNow = tvPayNow;
    this.tvPriceExtra = tvPriceExtra;
    this.tvProtocolTitle = tvProtocolTitle;
    this.tvStrTotal = tvStrTotal;
    this.tvTotalPrice = tvTotalPrice;
    this.viewBalance = viewBalance;
    this.viewNormalDesc = viewNormalDesc;
    this.viewOpenVipFaq = viewOpenVipFaq;
    this.viewPrice = viewPrice;
    this.viewProtocol = viewProtocol;
    this.viewWholeWechat = viewWholeWechat;
    this.viewWholesaleDesc = viewWholesaleDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Declared as LinearLayout rather than View, so callers get the concrete root type without a
    // cast.
    return rootView;
  }

  @NonNull
  public static WidgetPaySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent-derived layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build matching layout params; attachToRoot stays false so
    // the returned view is this layout's root.
    View root = inflater.inflate(R.layout.widget_pay_select, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPaySelectBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this labeled block leaves it naming the
    // view that came back null.
    missingId: {
      id = R.id.iv_faq;
      // findChildViewById is generic, so a view that has this id but is not an ImageView throws
      // ClassCastException at this assignment instead of taking the missing-id path.
      ImageView ivFaq = ViewBindings.findChildViewById(rootView, id);
      if (ivFaq == null) {
        break missingId;
      }

      id = R.id.iv_faq_arrow;
      ImageView ivFaqArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFaqArrow == null) {
        break missingId;
      }

      id = R.id.iv_ic_alipay;
      ImageView ivIcAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivIcAlipay == null) {
        break missingId;
      }

      id = R.id.iv_ic_balance_pay;
      ImageView ivIcBalancePay = ViewBindings.findChildViewById(rootView, id);
      if (ivIcBalancePay == null) {
        break missingId;
      }

      id = R.id.iv_ic_wechat_pay;
      ImageView ivIcWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (ivIcWechatPay == null) {
        break missingId;
      }

      id = R.id.iv_protocol;
      ImageView ivProtocol = ViewBindings.findChildViewById(rootView, id);
      if (ivProtocol == null) {
        break missingId;
      }

      id = R.id.iv_rule_arrow;
      ImageView ivRuleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRuleArrow == null) {
        break missingId;
      }

      // Checked after every iv_ id, so a layout lacking both iv_protocol and rb_alipay reports
      // iv_protocol.
      id = R.id.rb_alipay;
      RadioButton rbAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rbAlipay == null) {
        break missingId;
      }

      id = R.id.rb_balance;
      RadioButton rbBalance = ViewBindings.findChildViewById(rootView, id);
      if (rbBalance == null) {
        break missingId;
      }

      id = R.id.rb_wechat;
      RadioButton rbWechat = ViewBindings.findChildViewById(rootView, id);
      if (rbWechat == null) {
        break missingId;
      }

      // The RelativeLayout lookups follow all three radio buttons, so a missing rb_wechat is
      // reported before any rl_ id.
      id = R.id.rl_alipay;
      RelativeLayout rlAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rlAlipay == null) {
        break missingId;
      }

      id = R.id.rl_balance;
      RelativeLayout rlBalance = ViewBindings.findChildViewById(rootView, id);
      if (rlBalance == null) {
        break missingId;
      }

      id = R.id.rl_wechat;
      RelativeLayout rlWechat = ViewBindings.findChildViewById(rootView, id);
      if (rlWechat == null) {
        break missingId;
      }

      // Text views are checked next, in the same order as their fields.
      id = R.id.tv_invitation_help_title;
      TextView tvInvitationHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationHelpTitle == null) {
        break missingId;
      }

      // A view kept under this id with another class, such as a Button, still passes since Button
      // extends TextView; only a missing id or an unrelated class fails.
      id = R.id.tv_pay_now;
      TextView tvPayNow = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNow == null) {
        break missingId;
      }

      id = R.id.tv_price_extra;
      TextView tvPriceExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceExtra == null) {
        break missingId;
      }

      id = R.id.tv_protocol_title;
      TextView tvProtocolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolTitle == null) {
        break missingId;
      }

      id = R.id.tv_str_total;
      TextView tvStrTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvStrTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Container lookups start here and follow the text views.
      id = R.id.view_balance;
      LinearLayout viewBalance = ViewBindings.findChildViewById(rootView, id);
      if (viewBalance == null) {
        break missingId;
      }

      id = R.id.view_normal_desc;
      LinearLayout viewNormalDesc = ViewBindings.findChildViewById(rootView, id);
      if (viewNormalDesc == null) {
        break missingId;
      }

      id = R.id.view_open_vip_faq;
      RelativeLayout viewOpenVipFaq = ViewBindings.findChildViewById(rootView, id);
      if (viewOpenVipFaq == null) {
        break missingId;
      }

      // Declared as a RelativeLayout, so the layout's view_price must be a RelativeLayout or a
      // subclass of it.
      id = R.id.view_price;
      RelativeLayout viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      id = R.id.view_protocol;
      RelativeLayout viewProtocol = ViewBindings.findChildViewById(rootView, id);
      if (viewProtocol == null) {
        break missingId;
      }

      id = R.id.view_whole_wechat;
      LinearLayout viewWholeWechat = ViewBindings.findChildViewById(rootView, id);
      if (viewWholeWechat == null) {
        break missingId;
      }

      // Last lookup; getting past it means every id resolved to a non-null view of a matching
      // type.
      id = R.id.view_wholesale_desc;
      LinearLayout viewWholesaleDesc = ViewBindings.findChildViewById(rootView, id);
      if (viewWholesaleDesc == null) {
        break missingId;
      }

      // Arguments are positional and many share a type, so swapping two ImageView or TextView
      // arguments would still compile yet put views in the wrong fields; this list must match the
      // constructor order.
      return new WidgetPaySelectBinding((LinearLayout) rootView, ivFaq, ivFaqArrow, ivIcAlipay,
          ivIcBalancePay, ivIcWechatPay, ivProtocol, ivRuleArrow, rbAlipay, rbBalance, rbWechat,
          rlAlipay, rlBalance, rlWechat, tvInvitationHelpTitle, tvPayNow, tvPriceExtra,
          tvProtocolTitle, tvStrTotal, tvTotalPrice, viewBalance, viewNormalDesc, viewOpenVipFaq,
          viewPrice, viewProtocol, viewWholeWechat, viewWholesaleDesc);
    }
    // If tv_pay_now were the first absent view, id would still be R.id.tv_pay_now here and
    // getResourceName would give a name ending in id/tv_pay_now for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
