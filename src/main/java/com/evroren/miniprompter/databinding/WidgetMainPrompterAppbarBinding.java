/*
 * Gives typed access to the widget_main_prompter_appbar layout, whose root is an AppBarLayout
 * holding a back icon, a Toolbar and a title TextView. inflate inflates the layout detached and
 * passes the root to bind. bind takes the root itself as appbar and then looks up the three
 * children in order. It throws with the first missing child's resource name, so a returned binding
 * has no null fields.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evroren.miniprompter.R;

public final class WidgetMainPrompterAppbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills both from the passed view.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private WidgetMainPrompterAppbarBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView icBack, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.icBack = icBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMainPrompterAppbarBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // The root is cast directly instead of searched for, because findChildViewById only searches
      // the view's children and would never match the root. A root that is not an AppBarLayout
      // fails here before any child is searched.
      AppBarLayout appbar = (AppBarLayout) view;

      // From here each null lookup breaks out with id holding the failed id. Example: if toolbar
      // is missing, the message names toolbar and toolbar_title is never searched.
      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(view, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(view, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The same view is passed as both rootView and appbar.
      return new WidgetMainPrompterAppbarBinding((AppBarLayout) view, appbar, icBack, toolbar,
          toolbarTitle);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetMainPrompterAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMainPrompterAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the AppBarLayout root rather than the parent, which the cast in
    // bind requires.
    View root = inflater.inflate(R.layout.widget_main_prompter_appbar, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }
}
