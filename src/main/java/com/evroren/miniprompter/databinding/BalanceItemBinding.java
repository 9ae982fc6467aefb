/*
 * Binds the item_balance layout to a BalanceItem and to a map from integer keys to strings, and
 * exposes the layout's `type` TextView. Both setters are abstract, so a subclass decides how new
 * values are stored and pushed into the views, while the getters return the protected fields as
 * they stand. Every inflate and bind entry point ends in ViewDataBinding with
 * R.layout.item_balance, using DataBindingUtil's default component unless a component is passed.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.miniprompter.R;
import com.evroren.miniprompter.bean.BalanceItem;

import java.util.Map;

public abstract class BalanceItemBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final TextView type;

  /**
   * Null until setBalanceItem runs; getBalanceItem returns it unchanged.
   */
  @androidx.databinding.Bindable
  protected BalanceItem mBalanceItem;

  /**
   * Null until setTypeNames runs; getTypeNames returns it unchanged.
   */
  @androidx.databinding.Bindable
  protected Map<Integer, String> mTypeNames;

  /**
   * `type` must be the TextView found in the inflated item_balance layout; the local field count
   * goes straight to the base class.
   */
  protected BalanceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.type = type;
  }

  public abstract void setBalanceItem(@Nullable BalanceItem balanceItem);

  @Nullable
  public BalanceItem getBalanceItem() {
    return mBalanceItem;
  }

  public abstract void setTypeNames(@Nullable Map<Integer, String> typeNames);

  @Nullable
  public Map<Integer, String> getTypeNames() {
    return mTypeNames;
  }

  @NonNull
  public static BalanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BalanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BalanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because item_balance is a data binding layout that maps to this class.
    return (BalanceItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_balance, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BalanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BalanceItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_balance, null, false, component);
  }

  public static BalanceItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BalanceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_balance layout, or the cast fails.
    return (BalanceItemBinding)bind(component, view, R.layout.item_balance);
  }
}
