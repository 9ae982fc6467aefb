/*
 * Binds the dialog_set_number layout: a LinearLayout root with a positive button and an EditText
 * named for a starting number. inflate builds the tree and bind requires both children, throwing
 * and naming the first one absent before any binding is created.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class DialogSetNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final EditText etStartNum;

  private DialogSetNumberBinding(@NonNull LinearLayout rootView, @NonNull Button btnPositive,
      @NonNull EditText etStartNum) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.etStartNum = etStartNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is added to it only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_set_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetNumberBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup so the failure path after the block reads the id
    // of the view that came back null; with btn_positive present and et_start_num absent, the
    // message carries et_start_num's resource name.
    missingId: {
      id = R.id.btn_positive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, R.id.btn_positive);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.et_start_num;
      EditText etStartNum = ViewBindings.findChildViewById(rootView, R.id.et_start_num);
      if (etStartNum == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new DialogSetNumberBinding((LinearLayout) rootView, btnPositive, etStartNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
