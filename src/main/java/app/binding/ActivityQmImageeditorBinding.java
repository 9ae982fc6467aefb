/*
 * Binds the activity_qm_imageeditor layout: a CoordinatorLayout root holding a ProgressBar and a
 * LinearLayout found under view_webview. The inflate overloads pass the inflated tree to bind,
 * which looks up the two children in order and throws a NullPointerException naming the first one
 * that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityQmImageeditorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout viewWebview;

  private ActivityQmImageeditorBinding(@NonNull CoordinatorLayout root,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout viewWebview) {
    this.root = root;
    this.progressBar = progressBar;
    this.viewWebview = viewWebview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityQmImageeditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQmImageeditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; when attaching is asked for, addView on the parent does it, so
    // that parent must then be non-null.
    View root = inflater.inflate(com.evroren.framework.Resources2.LayoutRes.activity_qm_imageeditor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQmImageeditorBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the shared throw below reports whichever lookup failed.
    int id;
    // progress_bar is checked before view_webview; if both are missing, only progress_bar is
    // reported, because the first break skips the second lookup.
    missingId: {
      id = com.evroren.framework.Resources2.IdRes.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.evroren.framework.Resources2.IdRes.view_webview;
      LinearLayout viewWebview = ViewBindings.findChildViewById(rootView, id);
      if (viewWebview == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a CoordinatorLayout.
      return new ActivityQmImageeditorBinding((CoordinatorLayout) rootView, progressBar, viewWebview);
    }
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
