/*
 * Wires a VIPWholeSaleFragment to its layout with ButterKnife. Fourteen views are looked up by id
 * and assigned to the fragment's fields. Four buttons (pay now, plus, minus and active code) get
 * debounced click listeners that all call the fragment's onClick(View). Those four buttons are
 * held only in this binder's fields so unbind() can detach their listeners. unbind() may be called
 * at most once, after which the fragment's view fields are null.
 */
package com.evroren.miniprompter.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evroren.miniprompter.R;

public final class VIPWholeSaleFragment_ViewBinding implements Unbinder {
    /**
     * Set once in the constructor and null after unbind(), which treats null as already cleared.
     */
    private VIPWholeSaleFragment target;

    /**
     * These are the four click-only views. The fragment has no field for them, so these are the
     * only references used to remove their listeners.
     */
    private View payNowView;

    private View plusView;

    private View minusView;

    private View myActiveCodeView;

    /**
     * Must run on the UI thread after the layout is inflated. The first missing id or wrong type
     * throws IllegalStateException and stops binding at that point.
     */
    @UiThread
    public VIPWholeSaleFragment_ViewBinding(final VIPWholeSaleFragment target, View source) {
        this.target = target;

        View view;
        target.rbWechat = Utils.findRequiredViewAsType(source, R.id.rb_wechat, "field 'rbWechat'", RadioButton.class);
        target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
        target.rbBalance = Utils.findRequiredViewAsType(source, R.id.rb_balance, "field 'rbBalance'", RadioButton.class);
        // Unlike VIPFragment's binding, the payment rows here are plain fields with no click
        // listener, so taps on a row are not forwarded.
        target.viewWechat = Utils.findRequiredView(source, R.id.rl_wechat, "field 'viewWechat'");
        target.viewAlipay = Utils.findRequiredView(source, R.id.rl_alipay, "field 'viewAlipay'");
        target.viewBalance = Utils.findRequiredView(source, R.id.rl_balance, "field 'viewBalance'");
        target.viewWholeWechat = Utils.findRequiredView(source, R.id.view_whole_wechat, "field 'viewWholeWechat'");
        target.tvMemberDesc = Utils.findRequiredViewAsType(source, R.id.tv_member_desc, "field 'tvMemberDesc'", TextView.class);
        // The price views are display-only here, and tv_total_price gets no click listener in this
        // binding.
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.tvPriceExtra = Utils.findRequiredViewAsType(source, R.id.tv_price_extra, "field 'tvPriceExtra'", TextView.class);
        target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
        target.viewWholesaleDesc = Utils.findRequiredView(source, R.id.view_wholesale_desc, "field 'viewWholesaleDesc'");
        target.viewNormalDesc = Utils.findRequiredView(source, R.id.view_normal_desc, "field 'viewNormalDesc'");
        // etBuyCount must be an EditText, since findRequiredViewAsType fails if the layout has
        // another view type under this id.
        target.etBuyCount = Utils.findRequiredViewAsType(source, R.id.et_buy_count, "field 'etBuyCount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_pay_now, "method 'onClick'");
        payNowView = view;
        // Debounced, so repeat taps before the main thread's next posted task are dropped; this
        // keeps one tap on pay now to a single onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Plus and minus both route to the same onClick, so the fragment must branch on the view
        // id to change the count.
        view = Utils.findRequiredView(source, R.id.btn_plus, "method 'onClick'");
        plusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_minus, "method 'onClick'");
        minusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_my_active_code, "method 'onClick'");
        myActiveCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * One-shot release of views and listeners, and a second call throws.
     */
    @Override
    public void unbind() {
        VIPWholeSaleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes the repeat-call check above work.
        this.target = null;
        target.rbWechat = null;
        target.rbAlipay = null;
        target.rbBalance = null;
        target.viewWechat = null;
        target.viewAlipay = null;
        target.viewBalance = null;
        target.viewWholeWechat = null;
        target.tvMemberDesc = null;
        target.tvTotalPrice = null;
        target.tvPriceExtra = null;
        target.tvUnitPrice = null;
        target.viewWholesaleDesc = null;
        target.viewNormalDesc = null;
        target.etBuyCount = null;
        // Detaching each listener removes the view's reference to the fragment, which the listener
        // holds through its captured target.
        payNowView.setOnClickListener(null);
        payNowView = null;
        plusView.setOnClickListener(null);
        plusView = null;
        minusView.setOnClickListener(null);
        minusView = null;
        myActiveCodeView.setOnClickListener(null);
        myActiveCodeView = null;
    }
}
