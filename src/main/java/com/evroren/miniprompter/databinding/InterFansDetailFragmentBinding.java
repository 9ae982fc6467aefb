/*
 * Declares the data-binding contract for inter_fans_detail_fragment: final typed references to its
 * views, among them the nested binding viewPayType, and a bindable fragment variable of type
 * InterFansDetailViewModel. The class is abstract; its bind and inflate factories delegate to
 * ViewDataBinding, which chooses the concrete binding for the layout id, and the result is cast to
 * this type. The overloads without a component argument pass DataBindingUtil's default component
 * and otherwise behave like the deprecated overloads they forward to. The fragment variable is set
 * through setFragment after the binding exists.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.iwgang.countdownview.CountdownView;

import com.evroren.framework.widget.NoScrollGridView;
import com.evroren.miniprompter.R;
import com.evroren.miniprompter.ui.fragment.InterFansDetailViewModel;

public abstract class InterFansDetailFragmentBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once in the constructor; unlike the view-binding classes,
   * nothing here checks them for null.
   */
  @NonNull
  public final Button btnRuleInterFans;

  @NonNull
  public final Button btnVerifyRequest;

  @NonNull
  public final Button btnVideoInterFans;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final NoScrollGridView gridview;

  @NonNull
  public final ImageView ivCurDyPortrait;

  @NonNull
  public final ImageView ivRuleArrow;

  @NonNull
  public final TextView tvDouyinhao;

  @NonNull
  public final TextView tvProtocolTitle;

  @NonNull
  public final TextView tvRebind;

  @NonNull
  public final TextView tvSwitchDouyin;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDouyinhao;

  @NonNull
  public final CountdownView viewCountdown;

  /**
   * A nested binding object rather than a view, so the widgets it covers are reached through its
   * own fields.
   */
  @NonNull
  public final WidgetPayTypeSelectBinding viewPayType;

  @NonNull
  public final RelativeLayout viewProtocol;

  /**
   * Bindable so that layout expressions can observe it; it stays null until a value is stored, and
   * getFragment may therefore return null.
   */
  @Bindable
  protected InterFansDetailViewModel fragment;

  protected InterFansDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRuleInterFans, Button btnVerifyRequest,
      Button btnVideoInterFans, CheckBox cbProtocol, NoScrollGridView gridview,
      ImageView ivCurDyPortrait, ImageView ivRuleArrow, TextView tvDouyinhao,
      TextView tvProtocolTitle, TextView tvRebind, TextView tvSwitchDouyin, TextView tvTag,
      TextView tvTitle, TextView tvTitleDouyinhao, CountdownView viewCountdown,
      WidgetPayTypeSelectBinding viewPayType, RelativeLayout viewProtocol) {
    // The binding component and root go to ViewDataBinding first; the view references are only
    // stored afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRuleInterFans = btnRuleInterFans;
    this.btnVerifyRequest = btnVerifyRequest;
    this.btnVideoInterFans = btnVideoInterFans;
    this.cbProtocol = cbProtocol;
    this.gridview = gridview;
    this.ivCurDyPortrait = ivCurDyPortrait;
    this.ivRuleArrow = ivRuleArrow;
    this.tvDouyinhao = tvDouyinhao;
    this.tvProtocolTitle = tvProtocolTitle;
    this.tvRebind = tvRebind;
    this.tvSwitchDouyin = tvSwitchDouyin;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.tvTitleDouyinhao = tvTitleDouyinhao;
    this.viewCountdown = viewCountdown;
    this.viewPayType = viewPayType;
    this.viewProtocol = viewProtocol;
  }

  @Nullable
  public InterFansDetailViewModel getFragment() {
    return fragment;
  }

  /**
   * Storing the value is left to the concrete binding; null is allowed by the annotation.
   */
  public abstract void setFragment(@Nullable InterFansDetailViewModel fragment);

  public static InterFansDetailFragmentBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component; a binding for a specific component goes through
    // the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InterFansDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding class registered for this layout id; no per-child
    // lookup happens here.
    return (InterFansDetailFragmentBinding) ViewDataBinding.bind(component, view, R.layout.inter_fans_detail_fragment);
  }

  @NonNull
  public static InterFansDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated two-argument overload, which inflates with no parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InterFansDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are handed on unchanged; only the component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InterFansDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen together in inflateInternal for this layout id, with the parent
    // and attach flag as given.
    return (InterFansDetailFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.inter_fans_detail_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static InterFansDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return (InterFansDetailFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.inter_fans_detail_fragment, null, false, component);
  }
}
