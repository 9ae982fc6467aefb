/*
 * Inflates or wraps the tab layout, a LinearLayout root holding one TextView exposed as tabTvText.
 * bind is the common end of both inflate paths and throws with the resource name of tab_tv_text if
 * that view is not found under the root.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class FragmentTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tabTvText;

  private FragmentTabBinding(@NonNull LinearLayout rootView, @NonNull TextView tabTvText) {
    this.root = rootView;
    this.tabTvText = tabTvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the layout's LinearLayout itself, which bind
    // casts. Attaching is left to the addView call that follows.
    View root = inflater.inflate(R.layout.fragment_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.tab_tv_text;
      TextView tabTvText = ViewBindings.findChildViewById(rootView, id);
      if (tabTvText == null) {
        break missingId;
      }

      // This is reached only after tabTvText was found, and the root must be a LinearLayout for
      // the cast to succeed.
      return new FragmentTabBinding((LinearLayout) rootView, tabTvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
