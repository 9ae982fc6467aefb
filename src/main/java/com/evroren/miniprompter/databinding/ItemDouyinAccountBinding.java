/*
 * Data-binding class for the item_douyin_account layout. It holds the layout's ten child views and
 * a bindable DouyinInfo value. Unlike a plain view binding, it extends ViewDataBinding and leaves
 * setDouyinInfo abstract, so the concrete instance comes from ViewDataBinding's inflateInternal or
 * bind for this layout id. Each non-deprecated factory only fetches DataBindingUtil's default
 * component and forwards to its deprecated overload, which takes an explicit component.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evroren.miniprompter.R;
import com.evroren.miniprompter.bean.DouyinInfo;

public abstract class ItemDouyinAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSetDefault;

  @NonNull
  public final Button btnSupplement;

  @NonNull
  public final Button btnUnbind;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRebind;

  @NonNull
  public final LinearLayout viewBtns;

  @NonNull
  public final RelativeLayout viewPortrait;

  @NonNull
  public final RelativeLayout viewTitle;

  /**
   * Current bound value, read back by getDouyinInfo. It stays null until setDouyinInfo stores one.
   */
  @Bindable
  protected DouyinInfo douyinInfo;

  /**
   * Protected so only a subclass can construct it. The component, root and local field count go to
   * ViewDataBinding; the view arguments are kept as the public fields.
   */
  protected ItemDouyinAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSetDefault, Button btnSupplement, Button btnUnbind, ImageView ivPortrait,
      TextView tvDefault, TextView tvNickname, TextView tvRebind, LinearLayout viewBtns,
      RelativeLayout viewPortrait, RelativeLayout viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSetDefault = btnSetDefault;
    this.btnSupplement = btnSupplement;
    this.btnUnbind = btnUnbind;
    this.ivPortrait = ivPortrait;
    this.tvDefault = tvDefault;
    this.tvNickname = tvNickname;
    this.tvRebind = tvRebind;
    this.viewBtns = viewBtns;
    this.viewPortrait = viewPortrait;
    this.viewTitle = viewTitle;
  }

  /**
   * Abstract here; it accepts null, matching the nullable getter.
   */
  public abstract void setDouyinInfo(@Nullable DouyinInfo douyinInfo);

  @Nullable
  public DouyinInfo getDouyinInfo() {
    return douyinInfo;
  }

  @NonNull
  public static ItemDouyinAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDouyinAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the item_douyin_account layout through ViewDataBinding, which returns the binding
    // typed to this class. attachToRoot is passed through unchanged, unlike the plain view
    // bindings, which always inflate with false and attach themselves.
    return ViewDataBinding.<ItemDouyinAccountBinding>inflateInternal(inflater, R.layout.item_douyin_account, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDouyinAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes through to the component overload with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDouyinAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload, with root fixed to null and attachToRoot fixed to
    // false.
    return ViewDataBinding.<ItemDouyinAccountBinding>inflateInternal(inflater, R.layout.item_douyin_account, null, false, component);
  }

  public static ItemDouyinAccountBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDouyinAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout's id and casts the result. Unlike the
    // plain view bindings' bind, this method carries no NonNull annotation.
    return (ItemDouyinAccountBinding)bind(component, view, R.layout.item_douyin_account);
  }
}
