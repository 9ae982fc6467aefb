/*
 * Wraps the fragment_country_code layout, whose FrameLayout root holds an IndexBar, a RecyclerView
 * and a hint TextView, and gives typed access to them. inflate never attaches while inflating: it
 * adds the root to the parent afterwards if asked, then hands it to bind, which looks up each
 * child and throws a named error if one is absent.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.evroren.miniprompter.R;

public final class CountryCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sideBarHint;

  private CountryCodeBinding(@NonNull FrameLayout rootView, @NonNull IndexBar indexBar,
      @NonNull RecyclerView rv, @NonNull TextView tvSideBarHint) {
    this.rootView = rootView;
    this.indexBar = indexBar;
    this.recyclerView = rv;
    this.sideBarHint = tvSideBarHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still lets it supply layout params, and the call
    // returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_country_code, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns `id` before its lookup, so a break leaves `id` on the first missing view;
    // the checks run in the order indexBar, rv, tvSideBarHint.
    missingId: {
      id = R.id.indexBar;
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvSideBarHint;
      TextView tvSideBarHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSideBarHint == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout, or this cast throws ClassCastException even though
      // all three children were found.
      return new CountryCodeBinding((FrameLayout) rootView, indexBar, rv, tvSideBarHint);
    }
    // getResourceName turns the int id into its full name, so a missing rv gives a message ending
    // in something of the form package:id/rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
