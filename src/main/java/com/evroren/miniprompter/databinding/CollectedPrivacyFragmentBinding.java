/*
 * Binds the collected-privacy layout, a FrameLayout root holding three RelativeLayout rows for
 * device, function and profile. bind searches the root's descendants for each row in that order
 * and builds the holder only when all three exist. A single absent row aborts with a
 * NullPointerException carrying that row's resource name.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class CollectedPrivacyFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final RelativeLayout viewPrivacyDevice;

  @NonNull
  public final RelativeLayout viewPrivacyFunction;

  @NonNull
  public final RelativeLayout viewPrivacyProfile;

  private CollectedPrivacyFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout viewPrivacyDevice, @NonNull RelativeLayout viewPrivacyFunction,
      @NonNull RelativeLayout viewPrivacyProfile) {
    this.root = rootView;
    this.viewPrivacyDevice = viewPrivacyDevice;
    this.viewPrivacyFunction = viewPrivacyFunction;
    this.viewPrivacyProfile = viewPrivacyProfile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CollectedPrivacyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectedPrivacyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater read the root's layout parameters against it, but the inflater does
    // not attach. The explicit addView below does the attaching, so a true attachToParent with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.collected_privacy_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectedPrivacyFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // Each row is checked before the next is looked up. If view_privacy_function is missing,
    // view_privacy_profile is never searched and id still holds the function row's id when the
    // block is left.
    missingId: {
      id = R.id.view_privacy_device;
      RelativeLayout viewPrivacyDevice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrivacyDevice == null) {
        break missingId;
      }

      id = R.id.view_privacy_function;
      RelativeLayout viewPrivacyFunction = ViewBindings.findChildViewById(rootView, id);
      if (viewPrivacyFunction == null) {
        break missingId;
      }

      id = R.id.view_privacy_profile;
      RelativeLayout viewPrivacyProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewPrivacyProfile == null) {
        break missingId;
      }

      return new CollectedPrivacyFragmentBinding((FrameLayout) rootView, viewPrivacyDevice,
          viewPrivacyFunction, viewPrivacyProfile);
    }
    // getResourceName turns the int id back into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
