/*
 * Holds typed references to the views of the forbiden_detect_fragment layout: a LinearLayout root
 * with copy, detect, paste-clear and replace buttons, ad and sensitive check boxes, origin and
 * result text fields, and two text views for content length and result. inflate builds the tree
 * and delegates to bind, and bind can also wrap a tree that already exists. Each of the ten
 * children is looked up under the root in declaration order before the private constructor stores
 * it. A returned binding therefore holds only non-null views.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class ForbidenDetectFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final Button btnDetect;

  @NonNull
  public final Button btnPasteClear;

  @NonNull
  public final Button btnReplace;

  @NonNull
  public final CheckBox cbAd;

  @NonNull
  public final CheckBox cbSensitive;

  @NonNull
  public final EditText etOriginText;

  @NonNull
  public final EditText etResultText;

  @NonNull
  public final TextView tvContentLen;

  @NonNull
  public final TextView tvResult;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has returned a view.
   */
  private ForbidenDetectFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnCopy,
      @NonNull Button btnDetect, @NonNull Button btnPasteClear, @NonNull Button btnReplace,
      @NonNull CheckBox cbAd, @NonNull CheckBox cbSensitive, @NonNull EditText etOriginText,
      @NonNull EditText etResultText, @NonNull TextView tvContentLen, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnDetect = btnDetect;
    this.btnPasteClear = btnPasteClear;
    this.btnReplace = btnReplace;
    this.cbAd = cbAd;
    this.cbSensitive = cbSensitive;
    this.etOriginText = etOriginText;
    this.etResultText = etResultText;
    this.tvContentLen = tvContentLen;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForbidenDetectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's layout_* attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForbidenDetectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here. The parent serves only to size the root's layout
    // params, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.forbiden_detect_fragment, parent, false);
    if (attachToParent) {
      // When attaching, parent must be non-null; the root becomes the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForbidenDetectFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child view in turn; stop at the first one that is missing.
    int id;
    // For example, if cb_ad is absent, the four buttons are found, id is left at R.id.cb_ad, and
    // the break skips cb_sensitive and every later lookup. The message then names cb_ad.
    missingId: {
      id = R.id.btn_copy;
      Button btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_detect;
      Button btnDetect = ViewBindings.findChildViewById(rootView, id);
      if (btnDetect == null) {
        break missingId;
      }

      id = R.id.btn_paste_clear;
      Button btnPasteClear = ViewBindings.findChildViewById(rootView, id);
      if (btnPasteClear == null) {
        break missingId;
      }

      id = R.id.btn_replace;
      Button btnReplace = ViewBindings.findChildViewById(rootView, id);
      if (btnReplace == null) {
        break missingId;
      }

      id = R.id.cb_ad;
      CheckBox cbAd = ViewBindings.findChildViewById(rootView, id);
      if (cbAd == null) {
        break missingId;
      }

      id = R.id.cb_sensitive;
      CheckBox cbSensitive = ViewBindings.findChildViewById(rootView, id);
      if (cbSensitive == null) {
        break missingId;
      }

      id = R.id.et_origin_text;
      EditText etOriginText = ViewBindings.findChildViewById(rootView, id);
      if (etOriginText == null) {
        break missingId;
      }

      id = R.id.et_result_text;
      EditText etResultText = ViewBindings.findChildViewById(rootView, id);
      if (etResultText == null) {
        break missingId;
      }

      id = R.id.tv_content_len;
      TextView tvContentLen = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLen == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a missing child is reported ahead
      // of a wrong root type.
      return new ForbidenDetectFragmentBinding((LinearLayout) rootView, btnCopy, btnDetect,
          btnPasteClear, btnReplace, cbAd, cbSensitive, etOriginText, etResultText, tvContentLen,
          tvResult);
    }
    // id holds the id of the lookup that failed. getResourceName maps it to its package:type/entry
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
