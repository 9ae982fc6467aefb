/*
 * Wraps a web-view dialog layout and holds typed references to its two buttons, progress bar,
 * button row and web-view container. Both inflate overloads create the layout and pass it to bind.
 * bind finds every required child before it builds the binding, and it can also be called on a
 * view inflated elsewhere. All fields are final and are set once by the private constructor, so
 * one binding always describes one fixed view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evroren.framework.Resources2;

public final class DialogFmkWebviewBinding implements ViewBinding {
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
  public final LinearLayout viewWebview;

  private DialogFmkWebviewBinding(@NonNull LinearLayout rootView, @NonNull Button btnNegative,
      @NonNull Button btnPositive, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout viewButtons, @NonNull LinearLayout viewWebview) {
    this.root = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.progressBar = progressBar;
    this.viewButtons = viewButtons;
    this.viewWebview = viewWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogFmkWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout is inflated without parent layout parameters
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFmkWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. The parent is passed
    // only so that its layout parameters apply, and the addView call below does the attaching. If
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(Resources2.LayoutRes.dialog_fmkwebview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFmkWebviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = Resources2.IdRes.btn_negative;
      // Lookups run in a fixed order, and a failed lookup stops at once, so later views are not
      // checked.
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

      id = Resources2.IdRes.view_webview;
      LinearLayout viewWebview = ViewBindings.findChildViewById(rootView, id);
      if (viewWebview == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new DialogFmkWebviewBinding((LinearLayout) rootView, btnNegative, btnPositive,
          progressBar, viewButtons, viewWebview);
    }
    // id still holds the value set just before the failed lookup. For example, if btn_negative is
    // found but btn_positive is not, the message names btn_positive.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
