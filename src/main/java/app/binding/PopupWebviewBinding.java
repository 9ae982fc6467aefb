/*
 * Binds the popup_webview layout, a WebView with a progress bar and a row of positive and negative
 * buttons, under a LinearLayout root. bind looks up five children by id and keeps the root itself
 * as viewRoot, so getRoot and viewRoot return the same object. A missing child ends the lookups
 * with a NullPointerException carrying that child's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.framework.Resources2;

public final class PopupWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout viewButtons;

  @NonNull
  public final LinearLayout viewRoot;

  @NonNull
  public final WebView webView;

  private PopupWebviewBinding(@NonNull LinearLayout rootView, @NonNull Button btnNegative,
      @NonNull Button btnPositive, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout viewButtons, @NonNull LinearLayout viewRoot,
      @NonNull WebView webView) {
    this.root = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.progressBar = progressBar;
    this.viewButtons = viewButtons;
    this.viewRoot = viewRoot;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. The view is attached by hand so that bind gets the
    // popup's own root.
    View root = inflater.inflate(Resources2.LayoutRes.popup_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWebviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = Resources2.IdRes.btn_negative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = Resources2.IdRes.btn_positive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = Resources2.IdRes.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = Resources2.IdRes.view_buttons;
      LinearLayout viewButtons = ViewBindings.findChildViewById(rootView, id);
      if (viewButtons == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a LinearLayout therefore throws
      // ClassCastException before web_view is checked, even if web_view is also missing.
      LinearLayout viewRoot = (LinearLayout) rootView;

      // web_view is checked last; if only it is absent, id was just reassigned, so the message
      // names web_view.
      id = Resources2.IdRes.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new PopupWebviewBinding((LinearLayout) rootView, btnNegative, btnPositive, progressBar,
          viewButtons, viewRoot, webView);
    }
    // Builds the message from id as the break left it. For example, after a failed progress_bar
    // lookup it names progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
