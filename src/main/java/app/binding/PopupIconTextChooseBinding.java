/*
 * Binds the popup_icon_text_choose layout, a RelativeLayout root holding one LinearLayout found
 * under the view_items id. inflate builds the tree and passes it to bind, which requires that
 * child and throws a NullPointerException naming it when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupIconTextChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout viewItems;

  private PopupIconTextChooseBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout viewItems) {
    this.root = root;
    this.viewItems = viewItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupIconTextChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupIconTextChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; when attachToParent is true, the addView below attaches the
    // root, and the parent must then be non-null.
    View root = inflater.inflate(com.evroren.framework.Resources2.LayoutRes.popup_icon_text_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupIconTextChooseBinding bind(@NonNull View rootView) {
    int id = com.evroren.framework.Resources2.IdRes.view_items;
    LinearLayout viewItems = ViewBindings.findChildViewById(rootView, id);
    // A null here means the inflated tree has no view with this id, and no binding is built.
    if (viewItems == null) {
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    // Throws ClassCastException if the top view is not a RelativeLayout.
    return new PopupIconTextChooseBinding((RelativeLayout) rootView, viewItems);
  }
}
