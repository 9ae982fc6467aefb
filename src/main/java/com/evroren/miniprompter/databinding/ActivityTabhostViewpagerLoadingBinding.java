/*
 * Gives typed access to the activity_tabhost_viewpager_loading layout: an app bar, progress bar,
 * tab row, toolbar with a title TextView and a ViewPager2, all under a CoordinatorLayout root. The
 * inflate overloads build the tree and hand its root to bind. bind resolves the six children in a
 * fixed order and returns a fully filled instance, or throws on the first one that is absent.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evroren.miniprompter.R;

public final class ActivityTabhostViewpagerLoadingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameter names follow the layout IDs (appbar, progress, tabs), while the public fields use
   * different names (appBar, progressBar, tabLayout); the mapping is by position.
   */
  private ActivityTabhostViewpagerLoadingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ProgressBar progress, @NonNull TabLayout tabs,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull ViewPager2 viewPager) {
    this.root = rootView;
    this.appBar = appbar;
    this.progressBar = progress;
    this.tabLayout = tabs;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTabhostViewpagerLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach returns a detached tree; the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabhostViewpagerLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout's own root; attaching afterwards needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tabhost_viewpager_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabhostViewpagerLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run appbar, progress, tabs, toolbar, toolbar_title, view_pager; id is set before
    // each one, so after a break it holds the first missing ID. A later view is not checked once
    // an earlier one is absent.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivityTabhostViewpagerLoadingBinding((CoordinatorLayout) rootView, appbar,
          progress, tabs, toolbar, toolbarTitle, viewPager);
    }
    // The numeric ID becomes its resource name, so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
