/*
 * Wraps the layout that pairs a TabLayout with a ViewPager2 under a LinearLayout root. bind looks
 * up tabs first and view_pager second, builds the holder when both are present, and otherwise
 * throws with the name of the first one missing. Nothing here connects the tabs to the pager.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evroren.miniprompter.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTabhostViewpagerBuyVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentTabhostViewpagerBuyVipBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabs, @NonNull ViewPager2 viewPager) {
    this.root = rootView;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTabhostViewpagerBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root stays detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabhostViewpagerBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tabhost_viewpager_buy_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabhostViewpagerBuyVipBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // If tabs is absent, view_pager is never searched and the exception names tabs even when both
    // are missing.
    missingId: {
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Both views are final fields, so the holder keeps these exact instances for its lifetime.
      return new FragmentTabhostViewpagerBuyVipBinding((LinearLayout) rootView, tabs, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
