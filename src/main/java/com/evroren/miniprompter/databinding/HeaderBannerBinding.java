/*
 * Binds the header_banner layout: a RelativeLayout root that must hold a BGABanner with id
 * banner_main_accordion. inflate builds the tree and passes it to bind, which returns a binding or
 * throws.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.evroren.miniprompter.R;

public final class HeaderBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BGABanner bannerMainAccordion;

  private HeaderBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull BGABanner bannerMainAccordion) {
    this.rootView = rootView;
    this.bannerMainAccordion = bannerMainAccordion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters only; addView attaches the view when requested.
    View root = inflater.inflate(R.layout.header_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBannerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the exception below.
    int id;
    // The labeled block lets a failed lookup break out to the shared error path after the block
    // instead of repeating the throw.
    missingId: {
      id = R.id.banner_main_accordion;
      BGABanner bannerMainAccordion = ViewBindings.findChildViewById(rootView, id);
      if (bannerMainAccordion == null) {
        break missingId;
      }

      return new HeaderBannerBinding((RelativeLayout) rootView, bannerMainAccordion);
    }
    // getResourceName turns the int id into a readable name of the form package:type/entry, so the
    // message names the absent view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
