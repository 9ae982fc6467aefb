/*
 * Wraps the fragment_change_device_desc layout: a LinearLayout root holding a Button and a
 * TextView. Both inflate overloads load the layout and pass it to bind. bind fetches btn_consult,
 * then tv_change_desc, and throws naming the first one absent, so a returned holder always has
 * both fields set.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class FragmentChangeDeviceDescBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  /**
   * Holds btn_consult; changeDescText below holds tv_change_desc.
   */
  @androidx.annotation.NonNull
  public final Button consultButton;

  @androidx.annotation.NonNull
  public final TextView changeDescText;

  private FragmentChangeDeviceDescBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull Button btnConsult, @androidx.annotation.NonNull TextView tvChangeDesc) {
    this.root = rootView;
    this.consultButton = btnConsult;
    this.changeDescText = tvChangeDesc;
  }

  @androidx.annotation.NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static FragmentChangeDeviceDescBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentChangeDeviceDescBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Giving the parent here only supplies layout params. The view joins the parent below only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_device_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentChangeDeviceDescBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_consult;
      Button btnConsult = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnConsult == null) {
        break missingId;
      }

      id = R.id.tv_change_desc;
      TextView tvChangeDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDesc == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException and no
      // holder is built.
      return new FragmentChangeDeviceDescBinding((LinearLayout) rootView, btnConsult, tvChangeDesc);
    }
    // id still holds the id whose lookup failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
