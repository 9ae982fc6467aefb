/*
 * Wraps the collected-profile layout, a FrameLayout root with one TextView for profile content, in
 * a holder. Both inflate overloads inflate the layout and pass its root to bind. bind returns the
 * holder, or throws naming tv_profile_content when that TextView is absent.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class CollectedProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView tvProfileContent;

  private CollectedProfileFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvProfileContent) {
    this.root = rootView;
    this.tvProfileContent = tvProfileContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CollectedProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the caller must add getRoot to a
    // view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectedProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collected_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectedProfileFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.tv_profile_content;
      // The result is assigned to a TextView, so a view with this id of an unrelated type would
      // fail with ClassCastException here rather than reach the null check.
      TextView tvProfileContent = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileContent == null) {
        break missingId;
      }

      return new CollectedProfileFragmentBinding((FrameLayout) rootView, tvProfileContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
