/*
 * Declares the binding for a floating-list row that shows an OfficialItem, with typed references
 * to its type text, its right-hand layout and its root RelativeLayout. The single bindable
 * variable, item, is stored by the subclass setter and read back by getItem. Every inflate and
 * bind overload ends in a data binding library call with the item_float_official layout id; the
 * overloads without a component pass DataBindingUtil's default one.
 */
package com.evroren.prompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evroren.prompter.ResourceIds;
import com.evroren.prompter.bean.OfficialItem;

public abstract class ItemFloatOfficialBinding extends ViewDataBinding {
  @Bindable
  protected OfficialItem item;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The view fields are final, so the references fixed here stay the same for the binding's
   * lifetime.
   */
  protected ItemFloatOfficialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView typeText, LinearLayout rightLayout, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeText = typeText;
    this.rightLayout = rightLayout;
    this.rootLayout = rootLayout;
  }

  /**
   * Returns whatever setItem last stored, or null before the first call.
   */
  @Nullable
  public OfficialItem getItem() {
    return item;
  }

  public abstract void setItem(@Nullable OfficialItem item);

  @NonNull
  public static ItemFloatOfficialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFloatOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFloatOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, the caller is responsible for adding the returned root to a
    // parent.
    return ViewDataBinding.inflateInternal(inflater, ResourceIds.LayoutIds.item_float_official, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemFloatOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.inflateInternal(inflater, ResourceIds.LayoutIds.item_float_official, null, false, component);
  }

  public static ItemFloatOfficialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFloatOfficialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_float_official.
    return (ItemFloatOfficialBinding) ViewDataBinding.bind(component, view, ResourceIds.LayoutIds.item_float_official);
  }
}
