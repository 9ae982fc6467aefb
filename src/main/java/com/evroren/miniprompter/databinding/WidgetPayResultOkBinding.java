/*
 * Binds the widget_pay_result_ok layout, a RelativeLayout root with one ImageView, img_wxpay_ok.
 * The inflate overloads inflate the layout and end in bind. bind looks up that id and throws
 * NullPointerException naming it if the view is not present.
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

public final class WidgetPayResultOkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView imgWxpayOk;

  private WidgetPayResultOkBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgWxpayOk) {
    this.root = rootView;
    this.imgWxpayOk = imgWxpayOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static WidgetPayResultOkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPayResultOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_pay_result_ok, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPayResultOkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_wxpay_ok;
      ImageView imgWxpayOk = ViewBindings.findChildViewById(rootView, id);
      if (imgWxpayOk == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new WidgetPayResultOkBinding((RelativeLayout) rootView, imgWxpayOk);
    }
    // There is only one lookup, so the id reported here is always img_wxpay_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
