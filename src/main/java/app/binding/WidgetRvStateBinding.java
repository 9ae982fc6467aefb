/*
 * Wraps a list-state layout with a retry button, a loading bar and an error description inside a
 * LinearLayout root that also serves as the state container. The inflate overloads create the
 * layout and pass it to bind. bind looks up the three children in order and throws with the first
 * missing id. The root and viewState fields refer to the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evroren.framework.Resources2;

public final class WidgetRvStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvErrorDesc;

  /**
   * Same object as root, because bind takes it from the root view rather than by lookup.
   */
  @NonNull
  public final LinearLayout viewState;

  private WidgetRvStateBinding(@NonNull LinearLayout rootView, @NonNull Button btnRetry,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvErrorDesc,
      @NonNull LinearLayout viewState) {
    this.root = rootView;
    this.btnRetry = btnRetry;
    this.pbLoading = pbLoading;
    this.tvErrorDesc = tvErrorDesc;
    this.viewState = viewState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WidgetRvStateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment leave the root detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRvStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only through the addView below, and only when attachToParent is true;
    // parent must then not be null.
    View root = inflater.inflate(Resources2.LayoutRes.widget_rv_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRvStateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = Resources2.IdRes.btn_retry;
      // The order here, retry, then loading, then error text, decides which view is reported first
      // when several are missing.
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = Resources2.IdRes.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = Resources2.IdRes.tv_error_desc;
      TextView tvErrorDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDesc == null) {
        break missingId;
      }

      // The state container is the root itself, which findChildViewById would not return because
      // it searches only below the root. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout viewState = (LinearLayout) rootView;

      return new WidgetRvStateBinding((LinearLayout) rootView, btnRetry, pbLoading, tvErrorDesc,
          viewState);
    }
    // Only the three lookups above can lead here, so the message names one of btn_retry,
    // pb_loading or tv_error_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
