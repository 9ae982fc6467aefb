/*
 * Binds the single image view of the device pay result layout under a RelativeLayout root. inflate
 * builds the layout and calls bind. bind either returns an instance holding the root and the
 * image, or throws naming img_wxpay_ok.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class WidgetDevicePayResultOkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgWxpayOk;

  private WidgetDevicePayResultOkBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgWxpayOk) {
    this.rootView = rootView;
    this.imgWxpayOk = imgWxpayOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDevicePayResultOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDevicePayResultOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens after inflation so that bind
    // receives the RelativeLayout root.
    View root = inflater.inflate(R.layout.widget_device_pay_result_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDevicePayResultOkBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the missing view.
    int id;
    // Unlike the multi-view bindings, id is assigned only inside the failure branch. That
    // satisfies Java's definite assignment, because the break is the only way to leave the block
    // without returning.
    missingId: {
      ImageView imgWxpayOk = ViewBindings.findChildViewById(rootView, R.id.img_wxpay_ok);
      if (imgWxpayOk == null) {
        id = R.id.img_wxpay_ok;
        break missingId;
      }

      return new WidgetDevicePayResultOkBinding((RelativeLayout) rootView, imgWxpayOk);
    }
    // Reached only when img_wxpay_ok was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
