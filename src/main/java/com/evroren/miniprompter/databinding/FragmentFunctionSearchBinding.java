/*
 * Wraps the fragment_function_search layout so callers get fifteen typed child views plus the
 * CoordinatorLayout root. The children are an AppBarLayout, a Toolbar, a Button, an EditText, a
 * FrameLayout, two ImageViews, four TextViews, two RelativeLayouts and two LinearLayouts. inflate
 * builds the tree and delegates to bind, which resolves each child by ID one after another and
 * constructs the binding only when all are present. A missing view stops construction with an
 * exception naming its ID, so every public field is non-null once an instance exists.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import com.evroren.miniprompter.R;

public final class FragmentFunctionSearchBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and returned by getRoot, whose return type narrows
   * ViewBinding's View to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound from ID app_bar; ActivityVipFunctionBinding uses the ID appbar, so the two layouts do
   * not share this name.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etSuggestion;

  @NonNull
  public final FrameLayout flFrame;

  @NonNull
  public final ImageView ivGoback;

  @NonNull
  public final ImageView ivHistoryClear;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHistoryDesc;

  @NonNull
  public final TextView tvSearchDesc;

  @NonNull
  public final TextView tvSearchTotal;

  @NonNull
  public final TextView tvSuggestionDesc;

  @NonNull
  public final RelativeLayout viewHistoryDesc;

  @NonNull
  public final RelativeLayout viewSearchDesc;

  @NonNull
  public final LinearLayout viewSuggestion;

  @NonNull
  public final LinearLayout viewTop;

  /**
   * Takes the views in the same order that bind looks them up; only bind calls it, after all
   * fifteen lookups succeed.
   */
  private FragmentFunctionSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnSubmit, @NonNull EditText etSuggestion,
      @NonNull FrameLayout flFrame, @NonNull ImageView ivGoback,
      @NonNull ImageView ivHistoryClear, @NonNull Toolbar toolbar,
      @NonNull TextView tvHistoryDesc, @NonNull TextView tvSearchDesc,
      @NonNull TextView tvSearchTotal, @NonNull TextView tvSuggestionDesc,
      @NonNull RelativeLayout viewHistoryDesc, @NonNull RelativeLayout viewSearchDesc,
      @NonNull LinearLayout viewSuggestion, @NonNull LinearLayout viewTop) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSubmit = btnSubmit;
    this.etSuggestion = etSuggestion;
    this.flFrame = flFrame;
    this.ivGoback = ivGoback;
    this.ivHistoryClear = ivHistoryClear;
    this.toolbar = toolbar;
    this.tvHistoryDesc = tvHistoryDesc;
    this.tvSearchDesc = tvSearchDesc;
    this.tvSearchTotal = tvSearchTotal;
    this.tvSuggestionDesc = tvSuggestionDesc;
    this.viewHistoryDesc = viewHistoryDesc;
    this.viewSearchDesc = viewSearchDesc;
    this.viewSuggestion = viewSuggestion;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFunctionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that passes no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFunctionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params; the manual attach below
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_function_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFunctionSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to the error below.
    int id;
    missingId: {
      // id is set before every lookup so the error path can report it. The lookups run in field
      // order and the first null skips the rest, so with both btn_submit and view_top missing only
      // btn_submit is reported.
      id = R.id.app_bar;
      // findChildViewById searches the descendants of rootView, so a view whose ID sits on the
      // root itself would count as missing.
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_suggestion;
      EditText etSuggestion = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSuggestion == null) {
        break missingId;
      }

      id = R.id.fl_frame;
      FrameLayout flFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flFrame == null) {
        break missingId;
      }

      id = R.id.iv_goback;
      ImageView ivGoback = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGoback == null) {
        break missingId;
      }

      id = R.id.iv_history_clear;
      ImageView ivHistoryClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryClear == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_history_desc;
      TextView tvHistoryDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryDesc == null) {
        break missingId;
      }

      id = R.id.tv_search_desc;
      TextView tvSearchDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearchDesc == null) {
        break missingId;
      }

      id = R.id.tv_search_total;
      TextView tvSearchTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTotal == null) {
        break missingId;
      }

      id = R.id.tv_suggestion_desc;
      TextView tvSuggestionDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestionDesc == null) {
        break missingId;
      }

      id = R.id.view_history_desc;
      RelativeLayout viewHistoryDesc = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryDesc == null) {
        break missingId;
      }

      id = R.id.view_search_desc;
      RelativeLayout viewSearchDesc = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewSearchDesc == null) {
        break missingId;
      }

      id = R.id.view_suggestion;
      LinearLayout viewSuggestion = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewSuggestion == null) {
        break missingId;
      }

      id = R.id.view_top;
      LinearLayout viewTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout, even after
      // every child was found.
      return new FragmentFunctionSearchBinding((CoordinatorLayout) rootView, appBar, btnSubmit,
          etSuggestion, flFrame, ivGoback, ivHistoryClear, toolbar, tvHistoryDesc, tvSearchDesc,
          tvSearchTotal, tvSuggestionDesc, viewHistoryDesc, viewSearchDesc, viewSuggestion,
          viewTop);
    }
    // Converts the failed numeric ID into its resource name so the exception message shows
    // something like view_top instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
