/*
 * View binding for activity_qr_code_result. inflate builds the view tree and passes it to bind,
 * which finds back_button and result_text and wraps them together with the LinearLayout root.
 * Callers then use the public view fields and attach getRoot.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

/**
 * Holds the views of the activity_qr_code_result layout that its callers use.
 */
public final class ActivityQrCodeResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView resultText;

  private ActivityQrCodeResultBinding(@NonNull LinearLayout rootView,
      @NonNull Button backButton, @NonNull TextView resultText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.resultText = resultText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached, and the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the parent only supplies layout params. Attaching is
    // the separate addView step below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_qr_code_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeResultBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block with id still set to the missing view,
    // so a single error path can report any of them.
    missingId: {
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a LinearLayout.
      return new ActivityQrCodeResultBinding((LinearLayout) rootView, backButton, resultText);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
