/*
 * Gives typed access to the progress_item_empty layout, which exposes only its LinearLayout root
 * and no child views. The inflate overloads build the tree from the resource and pass it to bind,
 * which null-checks and casts it.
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

public final class ProgressItemEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private ProgressItemEmptyBinding(@NonNull LinearLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProgressItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns this layout's root. A true
    // attachToParent then adds the root to parent by hand.
    View root = inflater.inflate(Resources2.LayoutRes.progress_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressItemEmptyBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException whose message is rootView, since @NonNull
    // does not stop null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires a LinearLayout root; any other view type throws ClassCastException.
    return new ProgressItemEmptyBinding((LinearLayout) rootView);
  }
}
