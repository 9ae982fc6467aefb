/*
 * Declares the binding for the flash-message row: a typed reference to its content text view plus
 * two bindable variables, a click handler and a FlashMsgItemViewModel. Subclasses supply the
 * setters that carry those variables into the views. Every static inflate and bind overload
 * resolves to a data binding library call with the item_flashmsg layout id; the overloads without
 * a component argument use DataBindingUtil's default component.
 */
package com.evroren.prompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evroren.prompter.ResourceIds;

import itemmodel.FlashMsgItemViewModel;

public abstract class ItemFlashmsgBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener clickHandler;

  @Bindable
  protected FlashMsgItemViewModel viewModel;

  @NonNull
  public final TextView content;

  protected ItemFlashmsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  /**
   * Returns whatever the subclass setter last stored, or null before the first call.
   */
  @Nullable
  public View.OnClickListener getClickHandler() {
    return clickHandler;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public FlashMsgItemViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable FlashMsgItemViewModel viewModel);

  @NonNull
  public static ItemFlashmsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFlashmsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFlashmsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is passed straight to the library, and the return type is inferred from this
    // method's declared result.
    return ViewDataBinding.inflateInternal(inflater, ResourceIds.LayoutIds.item_flashmsg, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemFlashmsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root.
    return ViewDataBinding.inflateInternal(inflater, ResourceIds.LayoutIds.item_flashmsg, null, false, component);
  }

  public static ItemFlashmsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFlashmsgBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for this layout id; the cast holds only when the
    // view was inflated from item_flashmsg.
    return (ItemFlashmsgBinding) ViewDataBinding.bind(component, view, ResourceIds.LayoutIds.item_flashmsg);
  }
}
