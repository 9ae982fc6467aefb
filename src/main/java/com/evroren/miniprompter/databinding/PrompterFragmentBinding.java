/*
 * Binds the prompter_fragment layout, a LinearLayout root whose app bar, SwipeRefreshLayout,
 * toolbar and inner LinearLayout are held as views, while three more sections are each wrapped in
 * their own binding class. bind checks ids in a fixed order and, for each of those sections,
 * passes the found view to that section's bind at once, so the nested bindings are built in the
 * same pass. The first id that resolves to null aborts with a NullPointerException naming it.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evroren.miniprompter.R;

public final class PrompterFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout viewAppbar;

  /**
   * This field and the next two hold binding objects rather than views, so the section's child
   * views are reached through their fields.
   */
  @NonNull
  public final WidgetMainHomeAppbarBinding viewHeaderHome;

  @NonNull
  public final PrompterMainViewBinding viewMain;

  @NonNull
  public final ViewScriptActionBinding viewScriptAction;

  /**
   * The parameter is spelled swiperefreshlayout but is stored in swipeRefreshLayout.
   */
  private PrompterFragmentBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull Toolbar toolbar,
      @NonNull LinearLayout viewAppbar, @NonNull WidgetMainHomeAppbarBinding viewHeaderHome,
      @NonNull PrompterMainViewBinding viewMain,
      @NonNull ViewScriptActionBinding viewScriptAction) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.swipeRefreshLayout = swiperefreshlayout;
    this.toolbar = toolbar;
    this.viewAppbar = viewAppbar;
    this.viewHeaderHome = viewHeaderHome;
    this.viewMain = viewMain;
    this.viewScriptAction = viewScriptAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrompterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrompterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; the inflater never attaches, leaving that to the
    // check below.
    View root = inflater.inflate(R.layout.prompter_fragment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrompterFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that the code after this block can name whichever view was
    // missing.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Checked after app_bar, so a layout lacking both app_bar and swiperefreshlayout reports
      // app_bar.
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

      id = R.id.view_header_home;
      // Found as a plain View since only the nested binding below works with its concrete type.
      View viewHeaderHome = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderHome == null) {
        break missingId;
      }
      // The nested bind runs before view_main is looked up, so anything it throws comes ahead of
      // later missing-id errors.
      WidgetMainHomeAppbarBinding binding_viewHeaderHome = WidgetMainHomeAppbarBinding.bind(viewHeaderHome);

      id = R.id.view_main;
      View viewMain = ViewBindings.findChildViewById(rootView, id);
      if (viewMain == null) {
        break missingId;
      }
      // Same pattern: find the section root, then wrap it in PrompterMainViewBinding before the
      // next lookup.
      PrompterMainViewBinding binding_viewMain = PrompterMainViewBinding.bind(viewMain);

      id = R.id.view_script_action;
      View viewScriptAction = ViewBindings.findChildViewById(rootView, id);
      if (viewScriptAction == null) {
        break missingId;
      }
      // Last nested binding; past this point every id has resolved.
      ViewScriptActionBinding binding_viewScriptAction = ViewScriptActionBinding.bind(viewScriptAction);

      // The root cast happens only once every lookup has passed; a non-LinearLayout root throws
      // ClassCastException instead of the missing-view message.
      return new PrompterFragmentBinding((LinearLayout) rootView, appBar, swiperefreshlayout,
          toolbar, viewAppbar, binding_viewHeaderHome, binding_viewMain, binding_viewScriptAction);
    }
    // id still holds the failed lookup's value, turned here into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
