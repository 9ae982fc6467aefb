/*
 * Wraps a toast view layout with a FrameLayout root that holds an icon and a title text. The
 * inflate overloads create the layout and delegate to bind. bind checks for both children in order
 * and throws with the resource name of the first missing one, so a returned binding never holds a
 * null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evroren.framework.Resources2;

public final class ViewToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView titleTv;

  private ViewToastBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconIv,
      @NonNull TextView titleTv) {
    this.root = rootView;
    this.iconIv = iconIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, which suits a view built on its own rather than placed in
    // an existing hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only by the addView below, and only when attachToParent is true; parent
    // must then not be null.
    View root = inflater.inflate(Resources2.LayoutRes.view_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToastBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = Resources2.IdRes.icon_iv;
      // The icon is checked before the title, which decides which id is reported if both are
      // missing.
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = Resources2.IdRes.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws ClassCastException otherwise.
      return new ViewToastBinding((FrameLayout) rootView, iconIv, titleTv);
    }
    // id holds the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
