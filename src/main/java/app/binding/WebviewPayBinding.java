/*
 * Binds the activity_webview_pay layout, a progress bar and a LinearLayout container under a
 * CoordinatorLayout root, into final fields. Both inflate overloads end in bind, which resolves
 * the two children by id. No WebView field exists here; only the container viewWebview is bound.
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

import com.evroren.framework.Resources2;

public final class WebviewPayBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout. The cast in bind throws ClassCastException if the layout's root is
   * anything else.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout viewWebview;

  private WebviewPayBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout viewWebview) {
    this.root = rootView;
    this.progressBar = progressBar;
    this.viewWebview = viewWebview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static WebviewPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params only. The view is attached by hand so that bind receives this
    // layout's root rather than the parent.
    View root = inflater.inflate(Resources2.LayoutRes.activity_webview_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewPayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // progress_bar is checked first, so if both children are missing the error names
      // progress_bar.
      id = Resources2.IdRes.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = Resources2.IdRes.view_webview;
      LinearLayout viewWebview = ViewBindings.findChildViewById(rootView, id);
      if (viewWebview == null) {
        break missingId;
      }

      return new WebviewPayBinding((CoordinatorLayout) rootView, progressBar, viewWebview);
    }
    // id holds the child that failed, as left by the break; getResourceName gives its full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
