/*
 * Binds the home screen layout: an app bar, a banner, a container frame, five image views, a
 * swipe-refresh layout, a toolbar, an app bar row and an included header. bind checks each id in
 * turn and stops at the first one it cannot find. The included header is not kept as a bare view;
 * it is handed to WidgetMainMiniprompterHomeAppbarBinding.bind, so its inner views are checked as
 * well. The result is an immutable holder whose public fields are all non-null.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.appbar.AppBarLayout;
import com.evroren.miniprompter.R;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BGABanner bannerMainAccordion;

  @NonNull
  public final FrameLayout flBuiltin;

  @NonNull
  public final ImageView ivInterFansGo;

  @NonNull
  public final ImageView ivToForbiddenDet;

  @NonNull
  public final ImageView ivToOfficialScripts;

  @NonNull
  public final ImageView ivToPrompter;

  @NonNull
  public final ImageView ivToRemoter;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout viewAppbar;

  /**
   * A typed binding for the included header rather than a plain View. Its getRoot is the view
   * found under R.id.view_header_home, and the header's own toolbar, title and right icon are
   * reached through it.
   */
  @NonNull
  public final WidgetMainMiniprompterHomeAppbarBinding viewHeaderHome;

  /**
   * Private, so instances come only from bind, which hands over every argument only after the
   * matching lookup has succeeded.
   */
  private HomeFragmentBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull BGABanner bannerMainAccordion, @NonNull FrameLayout flBuiltin,
      @NonNull ImageView ivInterFansGo, @NonNull ImageView ivToForbiddenDet,
      @NonNull ImageView ivToOfficialScripts, @NonNull ImageView ivToPrompter,
      @NonNull ImageView ivToRemoter, @NonNull SwipeRefreshLayout swiperefreshlayout,
      @NonNull Toolbar toolbar, @NonNull LinearLayout viewAppbar,
      @NonNull WidgetMainMiniprompterHomeAppbarBinding viewHeaderHome) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bannerMainAccordion = bannerMainAccordion;
    this.flBuiltin = flBuiltin;
    this.ivInterFansGo = ivInterFansGo;
    this.ivToForbiddenDet = ivToForbiddenDet;
    this.ivToOfficialScripts = ivToOfficialScripts;
    this.ivToPrompter = ivToPrompter;
    this.ivToRemoter = ivToRemoter;
    this.swiperefreshlayout = swiperefreshlayout;
    this.toolbar = toolbar;
    this.viewAppbar = viewAppbar;
    this.viewHeaderHome = viewHeaderHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is this layout's root, not parent. The
    // manual addView then attaches it, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups follow a fixed order. For example, if both fl_builtin and toolbar were missing,
    // id would hold R.id.fl_builtin when the block is left, and only that name would appear in the
    // exception.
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

      id = R.id.fl_builtin;
      FrameLayout flBuiltin = ViewBindings.findChildViewById(rootView, id);
      if (flBuiltin == null) {
        break missingId;
      }

      id = R.id.iv_inter_fans_go;
      ImageView ivInterFansGo = ViewBindings.findChildViewById(rootView, id);
      if (ivInterFansGo == null) {
        break missingId;
      }

      id = R.id.iv_to_forbidden_det;
      ImageView ivToForbiddenDet = ViewBindings.findChildViewById(rootView, id);
      if (ivToForbiddenDet == null) {
        break missingId;
      }

      id = R.id.iv_to_official_scripts;
      ImageView ivToOfficialScripts = ViewBindings.findChildViewById(rootView, id);
      if (ivToOfficialScripts == null) {
        break missingId;
      }

      id = R.id.iv_to_prompter;
      ImageView ivToPrompter = ViewBindings.findChildViewById(rootView, id);
      if (ivToPrompter == null) {
        break missingId;
      }

      id = R.id.iv_to_remoter;
      ImageView ivToRemoter = ViewBindings.findChildViewById(rootView, id);
      if (ivToRemoter == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_appbar;
      LinearLayout viewAppbar = ViewBindings.findChildViewById(rootView, id);
      if (viewAppbar == null) {
        break missingId;
      }

      // Only the header's own id is checked here; its inner views are checked by the nested bind
      // call below.
      id = R.id.view_header_home;
      View viewHeaderHome = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderHome == null) {
        break missingId;
      }
      // Before this constructor runs, the nested bind throws its own NullPointerException naming a
      // missing inner id, or a ClassCastException if the header root is not an AppBarLayout.
      WidgetMainMiniprompterHomeAppbarBinding binding_viewHeaderHome = WidgetMainMiniprompterHomeAppbarBinding.bind(viewHeaderHome);

      return new HomeFragmentBinding((LinearLayout) rootView, appBar, bannerMainAccordion,
          flBuiltin, ivInterFansGo, ivToForbiddenDet, ivToOfficialScripts, ivToPrompter,
          ivToRemoter, swiperefreshlayout, toolbar, viewAppbar, binding_viewHeaderHome);
    }
    // This is reached only through a break, so id is always the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
