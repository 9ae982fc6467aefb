/*
 * Declares the data-binding class for the list_item_photo layout, exposing its photographer
 * TextView and two bindable variables, a click listener and an InterFansItem. The class is
 * abstract, so the setters are left to a subclass, while the getters read the protected fields
 * directly. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.list_item_photo. Each uses DataBindingUtil's default
 * component when none is passed and casts the result to this type.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evroren.miniprompter.R;
import com.evroren.miniprompter.bean.InterFansItem;

public abstract class ListItemPhotoBinding extends ViewDataBinding {

    @NonNull
    public final TextView photographer;

    @Bindable
    protected View.OnClickListener clickListener;

    @Bindable
    protected InterFansItem fansItem;


    /**
     * _localFieldCount goes straight to the ViewDataBinding constructor; this class itself stores
     * only the photographer view.
     */
    protected ListItemPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView photographer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photographer = photographer;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public abstract void setFansItem(@Nullable InterFansItem fansItem);

    @Nullable
    public InterFansItem getFansItem() {
        return fansItem;
    }

    @NonNull
    public static ListItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        // Inflates without a parent and without attaching, then casts the ViewDataBinding result
        // to this class.
        return (ListItemPhotoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_photo, null, false, component);
    }

    @NonNull
    public static ListItemPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent, @Nullable Object component) {
        return (ListItemPhotoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_photo, parent, attachToParent, component);
    }

    public static ListItemPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemPhotoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemPhotoBinding) ViewDataBinding.bind(component, view, R.layout.list_item_photo);
    }
}
