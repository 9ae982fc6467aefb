/*
 * Declares the data-binding class for the item_official layout, which extends ViewDataBinding
 * instead of implementing ViewBinding, holds an OfficialItem variable marked @Bindable and leaves
 * setItem abstract for a subclass to implement. Each inflate and bind overload without a component
 * argument supplies DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload
 * that takes it as an Object. Those overloads call ViewDataBinding's inflateInternal or bind with
 * R.layout.item_official, so the layout id is fixed in this class alone.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evroren.miniprompter.R;
import com.evroren.prompter.bean.OfficialItem;

public abstract class ItemOfficialBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final TextView tvType;

  /**
   * getItem reads this field directly, so it reflects whatever the subclass's setItem stores; it
   * stays null until something is stored.
   */
  @Bindable
  protected OfficialItem mItem;

  protected ItemOfficialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRightArrow, TextView tvType) {
    // The two view fields are assigned after super returns, so the base constructor cannot see
    // them.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRightArrow = ivRightArrow;
    this.tvType = tvType;
  }

  public abstract void setItem(@Nullable OfficialItem item);

  @Nullable
  public OfficialItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemOfficialBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, which may be null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the new root is left unattached and gets no parent-based
    // layout params.
    return ViewDataBinding.<ItemOfficialBinding>inflateInternal(inflater, R.layout.item_official, null, false, component);
  }

  @NonNull
  public static ItemOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root, if given, supplies layout params and is attached to only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemOfficialBinding>inflateInternal(inflater, R.layout.item_official, root, attachToRoot, component);
  }

  public static ItemOfficialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemOfficialBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general ViewDataBinding type for this layout id, hence the
    // cast; unlike the inflate overloads this result carries no @NonNull.
    return (ItemOfficialBinding)bind(component, view, R.layout.item_official);
  }
}
