/*
 * Declares the data-bound holder for one inter-fans list row: eight child views plus the bindable
 * InterFansItem that drives them. The concrete subclass supplies setData and the work that turns
 * the item into texts, visibility and progress, while this class stores the views and the current
 * item. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind for item_inter_fans. When the caller passes no component, the default one
 * from DataBindingUtil is used.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.iwgang.countdownview.CountdownView;

import com.evroren.miniprompter.R;
import com.evroren.miniprompter.bean.InterFansItem;

public abstract class ItemInterFansBinding extends ViewDataBinding {

    @NonNull
    public final Button btnBoarding;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvCountRemain;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvTimeRemain;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final RelativeLayout viewContainer;

    @NonNull
    public final CountdownView viewCountdown;

    @Bindable
    protected InterFansItem mData;

    /**
     * localFieldCount tells the base class how many observable fields it tracks for this layout.
     * The views arrive already resolved by the subclass.
     */
    protected ItemInterFansBinding(Object component, View view, int localFieldCount,
            Button btnBoarding, ProgressBar progressBar, TextView tvCountRemain, TextView tvTag,
            TextView tvTimeRemain, TextView tvTitle, RelativeLayout viewContainer,
            CountdownView viewCountdown) {
        super(component, view, localFieldCount);
        this.btnBoarding = btnBoarding;
        this.progressBar = progressBar;
        this.tvCountRemain = tvCountRemain;
        this.tvTag = tvTag;
        this.tvTimeRemain = tvTimeRemain;
        this.tvTitle = tvTitle;
        this.viewContainer = viewContainer;
        this.viewCountdown = viewCountdown;
    }

    /**
     * The implementation stores the item, marks it dirty and requests a rebind, and null is
     * accepted.
     */
    public abstract void setData(@Nullable InterFansItem data);

    @Nullable
    public InterFansItem getData() {
        return mData;
    }

    @NonNull
    public static ItemInterFansBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the process-wide default DataBindingComponent set through DataBindingUtil,
        // which is null when none was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemInterFansBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemInterFansBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_inter_fans and creates its binding. The cast holds only
        // because that layout maps to this class.
        return (ItemInterFansBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_inter_fans, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemInterFansBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemInterFansBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_inter_fans, null, false, component);
    }

    public static ItemInterFansBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemInterFansBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view, which must come from item_inter_fans for the cast to hold.
        return (ItemInterFansBinding) ViewDataBinding.bind(component, view, R.layout.item_inter_fans);
    }
}
