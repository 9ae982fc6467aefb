/*
 * Declares the data-binding holder for the ai_fragment layout, with one final field per view that
 * has an ID, filled in by the subclass constructor. The static inflate and bind overloads route to
 * ViewDataBinding with the ai_fragment layout id, so the data binding library creates the concrete
 * binding. The overloads without a component argument supply DataBindingUtil's default component.
 */
package com.evroren.prompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evroren.prompter.ResourceIds;

public abstract class AiFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btTestClear;

  @NonNull
  public final Button btTestSend;

  @NonNull
  public final EditText etLog;

  @NonNull
  public final EditText etRes;

  @NonNull
  public final EditText etTest;

  @NonNull
  public final ImageView ivHide;

  @NonNull
  public final SwitchCompat swTestAi;

  @NonNull
  public final SwitchCompat swTestPartial;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewAiDebug;

  @NonNull
  public final RelativeLayout viewTitle;

  /**
   * The local field count tells ViewDataBinding how many observable fields to track; the views
   * arrive already found and cast.
   */
  protected AiFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btTestClear, Button btTestSend, EditText etLog, EditText etRes, EditText etTest,
      ImageView ivHide, SwitchCompat swTestAi, SwitchCompat swTestPartial, TextView tvTitle,
      LinearLayout viewAiDebug, RelativeLayout viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btTestClear = btTestClear;
    this.btTestSend = btTestSend;
    this.etLog = etLog;
    this.etRes = etRes;
    this.etTest = etTest;
    this.ivHide = ivHide;
    this.swTestAi = swTestAi;
    this.swTestPartial = swTestPartial;
    this.tvTitle = tvTitle;
    this.viewAiDebug = viewAiDebug;
    this.viewTitle = viewTitle;
  }

  @NonNull
  public static AiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller pass its own binding component; attachToRoot true with a non-null root adds the
   * inflated view to that parent.
   */
  @Deprecated
  @NonNull
  public static AiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AiFragmentBinding>inflateInternal(inflater, ResourceIds.LayoutIds.ai_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AiFragmentBinding>inflateInternal(inflater, ResourceIds.LayoutIds.ai_fragment, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from ai_fragment, using the default component.
   */
  public static AiFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from ai_fragment, since the library picks the binding class
    // by that layout id.
    return (AiFragmentBinding)bind(component, view, ResourceIds.LayoutIds.ai_fragment);
  }
}
