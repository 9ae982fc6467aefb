/*
 * Binds the widget_pay_result_fail layout, a RelativeLayout root holding a required ImageView and
 * TextView, to typed fields. Both inflate methods end in bind. bind checks the children in order,
 * image first and then text, and throws on the first one that is absent, naming it by resource
 * name. A binding therefore always holds both children.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class WidgetPayResultFailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgWxpayFail;

  @NonNull
  public final TextView tvWxpayResult;

  private WidgetPayResultFailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgWxpayFail, @NonNull TextView tvWxpayResult) {
    this.rootView = rootView;
    this.imgWxpayFail = imgWxpayFail;
    this.tvWxpayResult = tvWxpayResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPayResultFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation: with no parent there are no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPayResultFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params while attaching happens separately below;
    // with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.widget_pay_result_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPayResultFailBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each break carries the current id to the error path after the block; reaching the return
    // means both lookups succeeded.
    missingId: {
      id = R.id.img_wxpay_fail;
      ImageView imgWxpayFail = ViewBindings.findChildViewById(rootView, id);
      if (imgWxpayFail == null) {
        break missingId;
      }

      id = R.id.tv_wxpay_result;
      TextView tvWxpayResult = ViewBindings.findChildViewById(rootView, id);
      if (tvWxpayResult == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new WidgetPayResultFailBinding((RelativeLayout) rootView, imgWxpayFail,
          tvWxpayResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
