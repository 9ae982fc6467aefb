/*
 * Binds the fragment_wechat_voice layout, a RelativeLayout root with a FrameLayout fl_frame and a
 * LinearLayout view_root_top_voice. inflate builds the tree and bind looks up both children. bind
 * returns a binding only when both are found and otherwise throws with the missing view's resource
 * name.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class WechatVoiceFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flFrame;

  @NonNull
  public final LinearLayout viewRootTopVoice;

  private WechatVoiceFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flFrame, @NonNull LinearLayout viewRootTopVoice) {
    this.rootView = rootView;
    this.flFrame = flFrame;
    this.viewRootTopVoice = viewRootTopVoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WechatVoiceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WechatVoiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only shapes layout parameters; addView attaches when
    // requested and needs parent non-null.
    View root = inflater.inflate(R.layout.fragment_wechat_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatVoiceFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the exception below.
    int id;
    missingId: {
      id = R.id.fl_frame;
      FrameLayout flFrame = ViewBindings.findChildViewById(rootView, id);
      if (flFrame == null) {
        break missingId;
      }

      // Looked up only after fl_frame succeeded; id is set first so that a null result here
      // reports view_root_top_voice.
      id = R.id.view_root_top_voice;
      LinearLayout viewRootTopVoice = ViewBindings.findChildViewById(rootView, id);
      if (viewRootTopVoice == null) {
        break missingId;
      }

      return new WechatVoiceFragmentBinding((RelativeLayout) rootView, flFrame, viewRootTopVoice);
    }
    // Shared failure path for both lookups, reached only through break; the message is "Missing
    // required view with ID: " followed by the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
