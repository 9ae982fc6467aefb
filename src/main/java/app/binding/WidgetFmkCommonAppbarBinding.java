/*
 * Wraps an app bar layout whose root is itself the AppBarLayout, with a toolbar and a title text
 * inside it. The inflate overloads create the layout and pass it to bind. bind takes the app bar
 * directly from the root, looks up the toolbar and then the title, and throws if either is
 * missing. The root and appbar fields end up holding the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evroren.framework.Resources2;

public final class WidgetFmkCommonAppbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout root;

  /**
   * Same object as root, because bind assigns the root view to both.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private WidgetFmkCommonAppbarBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.root = rootView;
    this.appbar = appbar;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return root;
  }

  @NonNull
  public static WidgetFmkCommonAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment leave the app bar detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFmkCommonAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(Resources2.LayoutRes.widget_fmk_common_appbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFmkCommonAppbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The app bar is the root view itself, and findChildViewById searches only below the root,
      // so it is cast here rather than looked up. A wrong root type throws ClassCastException
      // before any id check.
      AppBarLayout appbar = (AppBarLayout) rootView;

      id = Resources2.IdRes.toolbar;
      // The toolbar is checked before the title, which decides which id is reported when both are
      // missing.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = Resources2.IdRes.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new WidgetFmkCommonAppbarBinding((AppBarLayout) rootView, appbar, toolbar, toolbarTitle);
    }
    // id holds whichever of the two lookups failed; the cast of the root above never leads here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
