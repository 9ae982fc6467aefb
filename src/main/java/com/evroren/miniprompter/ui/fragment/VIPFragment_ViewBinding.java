/*
 * Wires a VIPFragment to its inflated layout with ButterKnife. The constructor looks up each view
 * by id in source and stores it in the fragment's fields. It also attaches debounced click
 * listeners that all forward to the fragment's single onClick(View). Views that carry a listener
 * are also kept in this binder's own fields so unbind() can detach the listeners later. The
 * constructor must run after the layout exists, on the UI thread, and unbind() then clears
 * everything and may be called only once.
 */
package com.evroren.miniprompter.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evroren.miniprompter.R;

public final class VIPFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment, set by the constructor and nulled by unbind(), which uses null as its
     * already-cleared flag.
     */
    private VIPFragment target;

    /**
     * These eight fields each hold a view that was given a click listener, so unbind() can remove
     * it. Pay now, user action, protocol and FAQ are not stored on the fragment at all, so these
     * fields are the only references to them here.
     */
    private View totalPriceView;

    private View wechatView;

    private View alipayView;

    private View priceExtraView;

    private View payNowView;

    private View userActionView;

    private View protocolView;

    private View openVipFaqView;

    /**
     * Lookups run in the order written, and a missing id or wrong view type throws at the first
     * failure. Fields assigned before that point stay set and later ones stay unset.
     */
    @UiThread
    public VIPFragment_ViewBinding(final VIPFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the quoted text naming the field and
        // method goes into that error message.
        view = Utils.findRequiredView(source, R.id.tv_total_price, "field 'tvPrice' and method 'onClick'");
        // castView reuses the view found above and checks that it is a TextView, so one lookup
        // serves both the field and the listener.
        target.tvPrice = Utils.castView(view, R.id.tv_total_price, "field 'tvPrice'", TextView.class);
        totalPriceView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread
        // runs its next posted task, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards the clicked view itself, so onClick must tell the views
                // apart by their id.
                target.onClick(p0);
            }
        });
        // The three radio buttons are bound as fields only, and no listener is attached to them
        // here.
        target.rbWechat = Utils.findRequiredViewAsType(source, R.id.rb_wechat, "field 'rbWechat'", RadioButton.class);
        target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
        target.rbBalance = Utils.findRequiredViewAsType(source, R.id.rb_balance, "field 'rbBalance'", RadioButton.class);
        // The WeChat and Alipay rows are stored both on the fragment and as click targets, while
        // the balance row below gets no listener.
        view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'viewWechat' and method 'onClick'");
        target.viewWechat = view;
        wechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'viewAlipay' and method 'onClick'");
        target.viewAlipay = view;
        alipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.viewBalance = Utils.findRequiredView(source, R.id.rl_balance, "field 'viewBalance'");
        target.viewWholeWechat = Utils.findRequiredView(source, R.id.view_whole_wechat, "field 'viewWholeWechat'");
        target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_desc_deadline, "field 'tvDeadline'", TextView.class);
        target.tvDeadlinePre = Utils.findRequiredViewAsType(source, R.id.tv_desc_pre, "field 'tvDeadlinePre'", TextView.class);
        target.tvDeadlineSuffix = Utils.findRequiredViewAsType(source, R.id.tv_desc_suffix, "field 'tvDeadlineSuffix'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUserName'", TextView.class);
        target.viewPrice = Utils.findRequiredView(source, R.id.view_price, "field 'viewPrice'");
        // This follows the same shared-lookup pattern as the total price: the coupon text view is
        // both a fragment field and a click target.
        view = Utils.findRequiredView(source, R.id.tv_price_extra, "field 'tvCouponDesc' and method 'onClick'");
        target.tvCouponDesc = Utils.castView(view, R.id.tv_price_extra, "field 'tvCouponDesc'", TextView.class);
        priceExtraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
        // From here on, views are bound for clicks only and are not assigned to any fragment
        // field.
        view = Utils.findRequiredView(source, R.id.tv_pay_now, "method 'onClick'");
        payNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_user_action, "method 'onClick'");
        userActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_protocol, "method 'onClick'");
        protocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_open_vip_faq, "method 'onClick'");
        openVipFaqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Releases all view references and listeners, and calling it a second time throws
     * IllegalStateException because target is already null.
     */
    @Override
    public void unbind() {
        VIPFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the binder's reference first is what makes a second unbind() fail fast instead
        // of nulling the fields again.
        this.target = null;
        // Nulling the fragment's fields lets the old view hierarchy be collected while the
        // fragment itself lives on. Any later read of these fields sees null.
        target.tvPrice = null;
        target.rbWechat = null;
        target.rbAlipay = null;
        target.rbBalance = null;
        target.viewWechat = null;
        target.viewAlipay = null;
        target.viewBalance = null;
        target.viewWholeWechat = null;
        target.tvDeadline = null;
        target.tvDeadlinePre = null;
        target.tvDeadlineSuffix = null;
        target.tvUserName = null;
        target.viewPrice = null;
        target.tvCouponDesc = null;
        target.ivPortrait = null;
        // Each listener holds the fragment through its captured target, so removing the listener
        // drops that link before the stored view reference is cleared.
        totalPriceView.setOnClickListener(null);
        totalPriceView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
        alipayView.setOnClickListener(null);
        alipayView = null;
        priceExtraView.setOnClickListener(null);
        priceExtraView = null;
        payNowView.setOnClickListener(null);
        payNowView = null;
        userActionView.setOnClickListener(null);
        userActionView = null;
        protocolView.setOnClickListener(null);
        protocolView = null;
        openVipFaqView.setOnClickListener(null);
        openVipFaqView = null;
    }
}
