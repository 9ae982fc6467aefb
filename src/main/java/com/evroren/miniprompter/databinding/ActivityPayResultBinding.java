/*
 * Gives typed access to the views of the activity_pay_result layout: two buttons, an EmptyLayout
 * for errors and four LinearLayout result panels. Either inflate overload inflates the layout and
 * passes its root to bind. bind can also wrap a view that was inflated elsewhere. bind looks up
 * each required child in a fixed order and throws on the first one it cannot find, so a binding it
 * returns has no null view fields.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.framework.EmptyLayout;
import com.evroren.miniprompter.R;

public final class ActivityPayResultBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final Button btnWxpayComplete;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final LinearLayout viewDevicePayResultOk;

  @NonNull
  public final LinearLayout viewPayResultFail;

  @NonNull
  public final LinearLayout viewPayResultOk;

  @NonNull
  public final LinearLayout viewResult;

  private ActivityPayResultBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogout,
      @NonNull Button btnWxpayComplete, @NonNull EmptyLayout errorLayout,
      @NonNull LinearLayout viewDevicePayResultOk, @NonNull LinearLayout viewPayResultFail,
      @NonNull LinearLayout viewPayResultOk, @NonNull LinearLayout viewResult) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.btnWxpayComplete = btnWxpayComplete;
    this.errorLayout = errorLayout;
    this.viewDevicePayResultOk = viewDevicePayResultOk;
    this.viewPayResultFail = viewPayResultFail;
    this.viewPayResultOk = viewPayResultOk;
    this.viewResult = viewResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View view) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id just tried,
    // so the code after it can name that resource. Example: if btn_logout is found but
    // btn_wxpay_complete is not, the exception names btn_wxpay_complete and the five later ids are
    // never searched.
    missingId: {
      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(view, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_wxpay_complete;
      Button btnWxpayComplete = ViewBindings.findChildViewById(view, id);
      if (btnWxpayComplete == null) {
        break missingId;
      }

      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(view, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.view_device_pay_result_ok;
      LinearLayout viewDevicePayResultOk = ViewBindings.findChildViewById(view, id);
      if (viewDevicePayResultOk == null) {
        break missingId;
      }

      id = R.id.view_pay_result_fail;
      LinearLayout viewPayResultFail = ViewBindings.findChildViewById(view, id);
      if (viewPayResultFail == null) {
        break missingId;
      }

      id = R.id.view_pay_result_ok;
      LinearLayout viewPayResultOk = ViewBindings.findChildViewById(view, id);
      if (viewPayResultOk == null) {
        break missingId;
      }

      id = R.id.view_result;
      LinearLayout viewResult = ViewBindings.findChildViewById(view, id);
      if (viewResult == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the passed view must itself be a
      // LinearLayout or this cast throws ClassCastException.
      return new ActivityPayResultBinding((LinearLayout) view, btnLogout, btnWxpayComplete,
          errorLayout, viewDevicePayResultOk, viewPayResultFail, viewPayResultOk, viewResult);
    }
    String missingId = view.getResources().getResourceName(id);
    // A missing child is reported by throwing with its resource name, never by returning a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs, while a
    // non-null parent still supplies fitting layout params; with true the call would return the
    // parent instead.
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
