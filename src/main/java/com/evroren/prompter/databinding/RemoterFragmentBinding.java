/*
 * Declares the data-binding type for the remoter fragment layout and exposes its views as public
 * final fields. Its static inflate and bind overloads either use the default binding component or
 * take one explicitly. They pass the layout id to ViewDataBinding, which builds the concrete
 * binding for that layout. That subclass finds each view and hands it to the protected
 * constructor, which stores it. No field is set anywhere else, so each field refers to the same
 * view for the binding's whole life.
 */
package com.evroren.prompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evroren.prompter.ResourceIds;

public abstract class RemoterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFlash;

  @NonNull
  public final Button btnFontSizeMinus;

  @NonNull
  public final Button btnFontSizePlus;

  @NonNull
  public final ImageButton btnList;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPadDown;

  @NonNull
  public final ImageButton btnPadLeft;

  @NonNull
  public final ImageButton btnPadRight;

  @NonNull
  public final ImageButton btnPadUp;

  @NonNull
  public final ImageButton btnPrevious;

  @NonNull
  public final ImageButton btnReset;

  @NonNull
  public final Button btnSpeedMinus;

  @NonNull
  public final Button btnSpeedPlus;

  @NonNull
  public final Button btnVideoTutorial;

  @NonNull
  public final CheckBox cbAi;

  @NonNull
  public final CheckBox cbFloat;

  @NonNull
  public final CheckBox cbPlay;

  @NonNull
  public final FrameLayout flAi;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFaq;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivLiveBanner;

  @NonNull
  public final ImageView ivSpeaking1;

  @NonNull
  public final ImageView ivSpeaking2;

  @NonNull
  public final ImageView ivSpeaking3;

  @NonNull
  public final TextView tvAiHint;

  @NonNull
  public final TextView tvDesc0;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvRemoterTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final LinearLayout viewAiStatus;

  @NonNull
  public final RelativeLayout viewTouchPad;

  /**
   * The long parameter list is positional, so a subclass must pass the views in exactly this
   * order, or a view lands in the wrong field or fails the cast at the call site. _localFieldCount
   * tells ViewDataBinding how many observable fields to track.
   */
  protected RemoterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFlash, Button btnFontSizeMinus, Button btnFontSizePlus, ImageButton btnList,
      ImageButton btnNext, ImageButton btnPadDown, ImageButton btnPadLeft, ImageButton btnPadRight,
      ImageButton btnPadUp, ImageButton btnPrevious, ImageButton btnReset, Button btnSpeedMinus,
      Button btnSpeedPlus, Button btnVideoTutorial, CheckBox cbAi, CheckBox cbFloat,
      CheckBox cbPlay, FrameLayout flAi, ImageView ivBack, ImageView ivFaq, ImageView ivGuide,
      ImageView ivLiveBanner, ImageView ivSpeaking1, ImageView ivSpeaking2, ImageView ivSpeaking3,
      TextView tvAiHint, TextView tvDesc0, TextView tvDesc1, TextView tvDesc2,
      TextView tvRemoterTitle, TextView tvStatus, LinearLayout viewAiStatus,
      RelativeLayout viewTouchPad) {
    // The superclass must receive the root and component before the fields are assigned, because
    // Java requires super to run first in any constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFlash = btnFlash;
    this.btnFontSizeMinus = btnFontSizeMinus;
    this.btnFontSizePlus = btnFontSizePlus;
    this.btnList = btnList;
    this.btnNext = btnNext;
    this.btnPadDown = btnPadDown;
    this.btnPadLeft = btnPadLeft;
    this.btnPadRight = btnPadRight;
    this.btnPadUp = btnPadUp;
    this.btnPrevious = btnPrevious;
    this.btnReset = btnReset;
    this.btnSpeedMinus = btnSpeedMinus;
    this.btnSpeedPlus = btnSpeedPlus;
    this.btnVideoTutorial = btnVideoTutorial;
    this.cbAi = cbAi;
    this.cbFloat = cbFloat;
    this.cbPlay = cbPlay;
    this.flAi = flAi;
    this.ivBack = ivBack;
    this.ivFaq = ivFaq;
    this.ivGuide = ivGuide;
    this.ivLiveBanner = ivLiveBanner;
    this.ivSpeaking1 = ivSpeaking1;
    this.ivSpeaking2 = ivSpeaking2;
    this.ivSpeaking3 = ivSpeaking3;
    this.tvAiHint = tvAiHint;
    this.tvDesc0 = tvDesc0;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvRemoterTitle = tvRemoterTitle;
    this.tvStatus = tvStatus;
    this.viewAiStatus = viewAiStatus;
    this.viewTouchPad = viewTouchPad;
  }

  @NonNull
  public static RemoterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever component was set as the DataBindingUtil default, which may be null when none
    // was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and a false flag give a detached tree whose root gets no layout params from
    // any container.
    return ViewDataBinding.<RemoterFragmentBinding>inflateInternal(inflater, ResourceIds.LayoutIds.remoter_fragment, null, false, bindingComponent);
  }

  @NonNull
  public static RemoterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component so callers that only care about placement do not handle
    // components.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // Unlike the no-parent overloads, this forwards parent and attachToParent unchanged, so the
    // caller decides whether the root joins the container.
    return ViewDataBinding.<RemoterFragmentBinding>inflateInternal(inflater, ResourceIds.LayoutIds.remoter_fragment, parent, attachToParent, bindingComponent);
  }

  public static RemoterFragmentBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoterFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the binding that ViewDataBinding returns for this layout id is a
    // RemoterFragmentBinding. A view inflated from another layout is not handled in this class.
    return (RemoterFragmentBinding)bind(bindingComponent, view, ResourceIds.LayoutIds.remoter_fragment);
  }
}
