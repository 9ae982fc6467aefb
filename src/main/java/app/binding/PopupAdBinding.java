/*
 * Binds the popup_ad layout, exposing its button, image and content container under a
 * RelativeLayout root. inflate creates the tree and passes it to bind, which finds the three
 * children in the order btn_button, iv_image, view_content. bind throws a NullPointerException
 * naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button btnButton;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout viewContent;

  private PopupAdBinding(@NonNull RelativeLayout root, @NonNull Button btnButton,
      @NonNull ImageView ivImage, @NonNull LinearLayout viewContent) {
    this.root = root;
    this.btnButton = btnButton;
    this.ivImage = ivImage;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; a true attachToParent calls addView on the parent, which then must not be
    // null.
    View root = inflater.inflate(com.evroren.framework.Resources2.LayoutRes.popup_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAdBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that came back null.
    int id;
    // Any null check breaks past the return to the throw below, so the binding is built only when
    // all three lookups succeed and no later lookups run after a failure.
    missingId: {
      id = com.evroren.framework.Resources2.IdRes.btn_button;
      Button btnButton = ViewBindings.findChildViewById(rootView, id);
      if (btnButton == null) {
        break missingId;
      }

      id = com.evroren.framework.Resources2.IdRes.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = com.evroren.framework.Resources2.IdRes.view_content;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top view is not a RelativeLayout.
      return new PopupAdBinding((RelativeLayout) rootView, btnButton, ivImage, viewContent);
    }
    // getResourceName turns the numeric id into its resource name, so a missing view_content is
    // reported by name rather than by its integer value.
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
