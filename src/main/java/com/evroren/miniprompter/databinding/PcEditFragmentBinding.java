/*
 * Binds pc_edit_fragment, a FrameLayout root with one required button, btn_copy_website. inflate
 * builds the tree and bind returns a binding only when that button is found, otherwise throwing a
 * NullPointerException that names it.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class PcEditFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCopyWebsite;

  private PcEditFragmentBinding(@NonNull FrameLayout rootView, @NonNull Button btnCopyWebsite) {
    this.rootView = rootView;
    this.btnCopyWebsite = btnCopyWebsite;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PcEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PcEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but joins it only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.pc_edit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PcEditFragmentBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only ever hold R.id.btn_copy_website when the block is left
    // early; a found button with a root other than FrameLayout throws ClassCastException at the
    // constructor call.
    missingId: {
      id = R.id.btn_copy_website;
      Button btnCopyWebsite = ViewBindings.findChildViewById(rootView, R.id.btn_copy_website);
      if (btnCopyWebsite == null) {
        break missingId;
      }

      return new PcEditFragmentBinding((FrameLayout) rootView, btnCopyWebsite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
