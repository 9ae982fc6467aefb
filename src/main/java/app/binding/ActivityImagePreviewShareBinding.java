/*
 * Binds the activity_image_preview_share layout: a RelativeLayout root with a back button, a
 * NoScrollGridView menu and its LinearLayout container, an image view and an action bar. Both
 * inflate overloads end in bind, which looks up the five children in a fixed order. It returns a
 * binding only when all five are found, and otherwise throws a NullPointerException naming the
 * first child it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.framework.widget.NoScrollGridView;

public final class ActivityImagePreviewShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final NoScrollGridView gridviewMenu;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout viewActionbar;

  @NonNull
  public final LinearLayout viewGridviewMenu;

  private ActivityImagePreviewShareBinding(@NonNull RelativeLayout root,
      @NonNull ImageButton btnBack, @NonNull NoScrollGridView gridviewMenu,
      @NonNull ImageView ivImage, @NonNull RelativeLayout viewActionbar,
      @NonNull LinearLayout viewGridviewMenu) {
    this.root = root;
    this.btnBack = btnBack;
    this.gridviewMenu = gridviewMenu;
    this.ivImage = ivImage;
    this.viewActionbar = viewActionbar;
    this.viewGridviewMenu = viewGridviewMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityImagePreviewShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; when attachToParent is true the parent must be non-null, since addView is
    // called on it.
    View root = inflater.inflate(com.evroren.framework.Resources2.LayoutRes.activity_image_preview_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewShareBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the child that came back
    // null.
    int id;
    // Each failed lookup breaks out of this labeled block to one shared throw site, and only when
    // all five succeed does the return inside run. Example: if btn_back is found but gridview_menu
    // is not, id holds gridview_menu at the break, the message names it, and the last three
    // lookups never run.
    missingId: {
      id = com.evroren.framework.Resources2.IdRes.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.evroren.framework.Resources2.IdRes.gridview_menu;
      NoScrollGridView gridviewMenu = ViewBindings.findChildViewById(rootView, id);
      if (gridviewMenu == null) {
        break missingId;
      }

      id = com.evroren.framework.Resources2.IdRes.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = com.evroren.framework.Resources2.IdRes.view_actionbar;
      RelativeLayout viewActionbar = ViewBindings.findChildViewById(rootView, id);
      if (viewActionbar == null) {
        break missingId;
      }

      id = com.evroren.framework.Resources2.IdRes.view_gridview_menu;
      LinearLayout viewGridviewMenu = ViewBindings.findChildViewById(rootView, id);
      if (viewGridviewMenu == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top view is not a RelativeLayout, even when
      // every child exists.
      return new ActivityImagePreviewShareBinding((RelativeLayout) rootView, btnBack, gridviewMenu,
          ivImage, viewActionbar, viewGridviewMenu);
    }
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
