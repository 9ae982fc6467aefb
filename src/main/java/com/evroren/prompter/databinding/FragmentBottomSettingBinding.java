/*
 * Binds a fragment layout whose FrameLayout root holds one included settings view, exposed as a
 * nested FloatBottomSettingsBinding instead of a raw view. bind finds that child by id, binds it
 * with FloatBottomSettingsBinding.bind and wraps both. A missing child raises a
 * NullPointerException naming the id.
 */
package com.evroren.prompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.prompter.ResourceIds;

public final class FragmentBottomSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatBottomSettingsBinding settings;

  private FragmentBottomSettingBinding(@NonNull FrameLayout rootView,
      @NonNull FloatBottomSettingsBinding settings) {
    this.rootView = rootView;
    this.settings = settings;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters. A true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(ResourceIds.LayoutIds.fragment_bottom_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.ViewIds.settings;
      View settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }
      // Any exception from the nested bind passes through unchanged, so it does not carry this
      // method's missing-id message.
      FloatBottomSettingsBinding binding_settings = FloatBottomSettingsBinding.bind(settings);

      // The cast needs the root to be a FrameLayout.
      return new FragmentBottomSettingBinding((FrameLayout) rootView, binding_settings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
