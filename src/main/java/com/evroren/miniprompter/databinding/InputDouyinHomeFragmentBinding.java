/*
 * Binds the layout with a confirm button and a URL input field: inflate builds the tree, and bind
 * resolves both views, throwing with the name of the first one it cannot find.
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

public final class InputDouyinHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  /**
   * Holds the editable URL field. The binding only stores the reference and neither reads nor
   * checks its text.
   */
  @NonNull
  public final EditText etUrl;

  private InputDouyinHomeFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull EditText etUrl) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etUrl = etUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputDouyinHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputDouyinHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Leaving attachment to the later addView keeps the returned view as the layout root. With
    // attachToParent true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.input_douyin_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputDouyinHomeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The button is checked before the input, so when both are absent the error names btn_sure.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_url;
      EditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new InputDouyinHomeFragmentBinding((LinearLayout) rootView, btnSure, etUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
