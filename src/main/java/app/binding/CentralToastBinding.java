/*
 * Binds the central_toast layout, an image and a text inside a RelativeLayout root, into final
 * fields. Either inflate overload builds the view tree and hands it to bind. bind finds both
 * children by id and throws if either is absent, so callers never receive a half-bound instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.framework.Resources2;

public final class CentralToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivToast;

  @NonNull
  public final TextView tvToast;

  private CentralToastBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivToast,
      @NonNull TextView tvToast) {
    this.root = rootView;
    this.ivToast = ivToast;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CentralToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CentralToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params. Attaching is manual so that bind receives the
    // inflated root, not the parent.
    View root = inflater.inflate(Resources2.LayoutRes.central_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CentralToastBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path below, with id
    // set to the child that was missing.
    missingId: {
      id = Resources2.IdRes.iv_toast;
      ImageView ivToast = ViewBindings.findChildViewById(rootView, id);
      if (ivToast == null) {
        break missingId;
      }

      id = Resources2.IdRes.tv_toast;
      TextView tvToast = ViewBindings.findChildViewById(rootView, id);
      if (tvToast == null) {
        break missingId;
      }

      // The cast requires the central_toast root to be a RelativeLayout; otherwise this throws
      // ClassCastException instead of the missing-view error.
      return new CentralToastBinding((RelativeLayout) rootView, ivToast, tvToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
