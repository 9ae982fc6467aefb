/*
 * Base data-binding class for the script_preview_fragment layout, holding one bindable ScriptItem
 * and no typed view fields. A generated subclass implements setItem and fills the views. The
 * inflate and bind overloads use DataBindingUtil's default component when none is given and end in
 * ViewDataBinding's internal inflate or bind for this layout.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evroren.miniprompter.R;
import com.evroren.prompter.bean.ScriptItem;

public abstract class ScriptPreviewFragmentBinding extends ViewDataBinding {

  /**
   * Written by the subclass's setItem; getItem returns null until an item has been set.
   */
  @Bindable
  protected ScriptItem item;

  protected ScriptPreviewFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public ScriptItem getItem() {
    return item;
  }

  /**
   * The concrete subclass stores the item and requests a rebind so the preview views show it.
   */
  public abstract void setItem(@Nullable ScriptItem item);

  @NonNull
  public static ScriptPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScriptPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the parent and attach flag pass straight through to
    // the library inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScriptPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.script_preview_fragment, root, attachToRoot, component);
  }

  public static ScriptPreviewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScriptPreviewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from script_preview_fragment, so the library returns
    // this layout's binding.
    return (ScriptPreviewFragmentBinding)ViewDataBinding.bind(component, view, R.layout.script_preview_fragment);
  }

  @Deprecated
  @NonNull
  public static ScriptPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: no parent and no attach, so the caller places getRoot() itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.script_preview_fragment, null, false, component);
  }
}
