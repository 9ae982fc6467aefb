/*
 * Wraps the progress_item layout, whose only bound view is its LinearLayout root, so it can be
 * inflated and passed around like the other bindings. bind does no child lookups; it only checks
 * for null and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.evroren.framework.Resources2;

public final class ProgressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private ProgressItemBinding(@NonNull LinearLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Resources2.LayoutRes.progress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressItemBinding bind(@NonNull View rootView) {
    // Explicit null check despite @NonNull, since the annotation is not enforced at runtime. The
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view's root is not a LinearLayout.
    return new ProgressItemBinding((LinearLayout) rootView);
  }
}
