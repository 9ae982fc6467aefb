/*
 * Binds the popup_share_choose layout, a RelativeLayout root holding one NoScrollGridView found
 * under the gridview_menu id. The inflate overloads pass the inflated tree to bind, which requires
 * that grid and throws a NullPointerException with its resource name when it is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.framework.widget.NoScrollGridView;

public final class PopupShareChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final NoScrollGridView gridviewMenu;

  private PopupShareChooseBinding(@NonNull RelativeLayout root,
      @NonNull NoScrollGridView gridviewMenu) {
    this.root = root;
    this.gridviewMenu = gridviewMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupShareChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShareChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so a given parent only supplies layout params; if attachToParent is true,
    // the parent must be non-null for addView.
    View root = inflater.inflate(com.evroren.framework.Resources2.LayoutRes.popup_share_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShareChooseBinding bind(@NonNull View rootView) {
    int id = com.evroren.framework.Resources2.IdRes.gridview_menu;
    NoScrollGridView gridviewMenu = ViewBindings.findChildViewById(rootView, id);
    // A null result stops the bind here; the message uses the resource name rather than the
    // numeric id.
    if (gridviewMenu == null) {
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    // Throws ClassCastException if the top view is not a RelativeLayout.
    return new PopupShareChooseBinding((RelativeLayout) rootView, gridviewMenu);
  }
}
