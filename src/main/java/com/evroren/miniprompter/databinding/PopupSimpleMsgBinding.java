/*
 * Binds the popup_simple_msg layout: a RelativeLayout root holding a content LinearLayout, a
 * message TextView, and negative and positive Buttons. Callers either inflate through the
 * overloads, which then call bind, or bind a tree that already exists. bind returns a binding only
 * after all four ids have been found.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class PopupSimpleMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final LinearLayout viewContent;

  private PopupSimpleMsgBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNegative,
      @NonNull Button btnPositive, @NonNull TextView tvText, @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.tvText = tvText;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSimpleMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is neither attached nor given parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSimpleMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the popup root as the return value; with attachToParent true, parent is
    // added to by hand and must not be null.
    View root = inflater.inflate(R.layout.popup_simple_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSimpleMsgBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, so the failing id is reported below.
    int id;
    // Buttons are checked before the text and content views, so a layout lacking both btn_positive
    // and tv_text reports btn_positive, the first one checked.
    missingId: {
      id = R.id.btn_negative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.view_content;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new PopupSimpleMsgBinding((RelativeLayout) rootView, btnNegative, btnPositive, tvText,
          viewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
