/*
 * Wraps the activity_demo_new layout so callers get its root LinearLayout and its tv_hello
 * TextView as typed fields. Both inflate overloads build the view tree and pass it to bind, which
 * finds the child, throws if it is absent, and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDemoNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvHello;

  private ActivityDemoNewBinding(@NonNull LinearLayout root, @NonNull TextView tvHello) {
    this.root = root;
    this.tvHello = tvHello;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDemoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a given parent only shapes the root's layout params, and
    // the addView below does any attaching.
    View root = inflater.inflate(com.evroren.framework.Resources2.LayoutRes.activity_demo_new, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoNewBinding bind(@NonNull View rootView) {
    int id = com.evroren.framework.Resources2.IdRes.tv_hello;
    TextView tvHello = ViewBindings.findChildViewById(rootView, id);
    // The message gives the resource name rather than the numeric id, so it points at the id to
    // restore in the layout.
    if (tvHello == null) {
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    // Throws ClassCastException if the layout's top view is not a LinearLayout.
    return new ActivityDemoNewBinding((LinearLayout) rootView, tvHello);
  }
}
