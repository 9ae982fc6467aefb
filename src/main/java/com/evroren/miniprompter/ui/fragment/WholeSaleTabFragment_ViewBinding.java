/*
 * Binds a WholeSaleTabFragment's ViewPager2 and TabLayout from its layout by id through
 * ButterKnife, with no click listeners. unbind() nulls both fields and may be called only once.
 */
package com.evroren.miniprompter.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evroren.miniprompter.R;

public final class WholeSaleTabFragment_ViewBinding implements Unbinder {
    private WholeSaleTabFragment target;

    @UiThread
    public WholeSaleTabFragment_ViewBinding(WholeSaleTabFragment target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    }

    /**
     * A second call throws IllegalStateException because target is already null.
     */
    @Override
    public void unbind() {
        WholeSaleTabFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mViewPager = null;
        target.mTabs = null;
    }
}
