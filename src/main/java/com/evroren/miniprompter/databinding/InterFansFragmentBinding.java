/*
 * Binds the inter_fans_fragment layout, which holds an app bar with toolbar and tabs, a banner, a
 * swipe-refresh container, a ViewPager2 and an included block of home functions. The included
 * block is not exposed as a view but as its own ViewHomeFunctionsBinding, built inside bind from
 * the view found under view_home_functions. Both inflate overloads inflate the layout and hand its
 * root to bind. bind checks the ids in field order and returns a binding only when all nine are
 * present.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evroren.miniprompter.R;

public final class InterFansFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BGABanner bannerMainAccordion;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMyTask;

  @NonNull
  public final LinearLayout viewAppbar;

  /**
   * Holds a nested binding rather than a view; its root is the view found under
   * R.id.view_home_functions.
   */
  @NonNull
  public final ViewHomeFunctionsBinding viewHomeFunctions;

  @NonNull
  public final ViewPager2 viewPager;

  private InterFansFragmentBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull BGABanner bannerMainAccordion, @NonNull SwipeRefreshLayout swiperefreshlayout,
      @NonNull TabLayout tabs, @NonNull Toolbar toolbar, @NonNull TextView tvMyTask,
      @NonNull LinearLayout viewAppbar, @NonNull ViewHomeFunctionsBinding viewHomeFunctions,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bannerMainAccordion = bannerMainAccordion;
    this.swiperefreshlayout = swiperefreshlayout;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvMyTask = tvMyTask;
    this.viewAppbar = viewAppbar;
    this.viewHomeFunctions = viewHomeFunctions;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterFansFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterFansFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root; when attaching is wanted, the
    // root is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.inter_fans_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterFansFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, so the failing id is reported below.
    int id;
    // id always holds the id of the view being looked up, so if, say, tabs is missing, the message
    // names R.id.tabs and the three views found before it are discarded.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banner_main_accordion;
      BGABanner bannerMainAccordion = ViewBindings.findChildViewById(rootView, id);
      if (bannerMainAccordion == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_my_task;
      TextView tvMyTask = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTask == null) {
        break missingId;
      }

      id = R.id.view_appbar;
      LinearLayout viewAppbar = ViewBindings.findChildViewById(rootView, id);
      if (viewAppbar == null) {
        break missingId;
      }

      id = R.id.view_home_functions;
      // Fetched as a plain View because only the nested binding built from it is kept.
      View viewHomeFunctions = ViewBindings.findChildViewById(rootView, id);
      if (viewHomeFunctions == null) {
        break missingId;
      }
      // Any exception thrown by ViewHomeFunctionsBinding.bind leaves this method directly, not
      // through the missingId report below, and it happens before view_pager is checked.
      ViewHomeFunctionsBinding binding_viewHomeFunctions = ViewHomeFunctionsBinding.bind(viewHomeFunctions);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only once every lookup has succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new InterFansFragmentBinding((LinearLayout) rootView, appBar, bannerMainAccordion,
          swiperefreshlayout, tabs, toolbar, tvMyTask, viewAppbar, binding_viewHomeFunctions,
          viewPager);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
