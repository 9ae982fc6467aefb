/*
 * Binds the activity_fragment layout, whose FrameLayout root is also exposed as
 * activityFramelayout, together with an EmptyLayout found under the error_layout id. Both inflate
 * overloads pass the inflated tree to bind, which checks for that one child and throws a
 * NullPointerException naming it when it is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.framework.EmptyLayout;

public final class ActivityFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout activityFramelayout;

  @NonNull
  public final EmptyLayout errorLayout;

  private ActivityFragmentBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout activityFramelayout, @NonNull EmptyLayout errorLayout) {
    this.root = root;
    this.activityFramelayout = activityFramelayout;
    this.errorLayout = errorLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only supplies layout params; when
    // attachToParent is true, that parent must be non-null for the addView below.
    View root = inflater.inflate(com.evroren.framework.Resources2.LayoutRes.activity_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentBinding bind(@NonNull View rootView) {
    // This is the root itself, so activityFramelayout and getRoot() return the same view; a root
    // that is not a FrameLayout fails here with ClassCastException.
    FrameLayout activityFramelayout = (FrameLayout) rootView;

    int id = com.evroren.framework.Resources2.IdRes.error_layout;
    // error_layout is the only child looked up; if the lookup returns null, bind throws before any
    // binding is built.
    EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
    if (errorLayout == null) {
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    return new ActivityFragmentBinding((FrameLayout) rootView, activityFramelayout, errorLayout);
  }
}
