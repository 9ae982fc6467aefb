/*
 * Binds the inter_fans_new_rv_fragment layout: a RelativeLayout root holding a RecyclerView, a
 * SwipeRefreshLayout and an included view_state view that gets its own WidgetRvStateBinding. bind
 * resolves the three ids in order and then binds the included view through
 * WidgetRvStateBinding.bind. Any exception from that nested call propagates out of this bind. The
 * inflate overloads inflate the layout and end in bind.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

import app.binding.WidgetRvStateBinding;

public final class InterFansRvFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Holds the nested binding for the included view, not the raw View.
   */
  @NonNull
  public final WidgetRvStateBinding viewState;

  /**
   * The parameter recyclerview fills the field recyclerView; the two names differ only in case.
   */
  private InterFansRvFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull WidgetRvStateBinding viewState) {
    this.root = rootView;
    this.recyclerView = recyclerview;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewState = viewState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static InterFansRvFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterFansRvFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name does not match the class name; this class inflates
    // inter_fans_new_rv_fragment.
    View root = inflater.inflate(R.layout.inter_fans_new_rv_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterFansRvFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The resource id is lowercase recyclerview, so a missing list is reported under that name.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.view_state;
      // Looked up as a plain View, because its typed wrapper is built below.
      View viewState = ViewBindings.findChildViewById(rootView, id);
      if (viewState == null) {
        break missingId;
      }
      // Runs only after all three lookups have succeeded, so a missing view_state never reaches
      // the nested bind.
      WidgetRvStateBinding binding_viewState = WidgetRvStateBinding.bind(viewState);

      return new InterFansRvFragmentBinding((RelativeLayout) rootView, recyclerview,
          swipeRefreshLayout, binding_viewState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
