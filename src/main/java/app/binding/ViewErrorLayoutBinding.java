/*
 * Binds the view_error_layout layout: a loading animation, an error image and an error text under
 * a RelativeLayout root. That root is also exposed as pageerrLayout. bind finds the three children
 * by id in order and builds the instance, and the first absent child raises a NullPointerException
 * naming it.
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

import net.qiujuer.genius.ui.widget.Loading;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.framework.Resources2;

public final class ViewErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Found under the animProgress id; the lookup's result is assigned as a Loading, so a view of
   * another class under that id throws ClassCastException.
   */
  @NonNull
  public final Loading animProgress;

  @NonNull
  public final ImageView imgErrorLayout;

  @NonNull
  public final RelativeLayout pageerrLayout;

  @NonNull
  public final TextView tvErrorLayout;

  private ViewErrorLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Loading animProgress,
      @NonNull ImageView imgErrorLayout, @NonNull RelativeLayout pageerrLayout,
      @NonNull TextView tvErrorLayout) {
    this.root = rootView;
    this.animProgress = animProgress;
    this.imgErrorLayout = imgErrorLayout;
    this.pageerrLayout = pageerrLayout;
    this.tvErrorLayout = tvErrorLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Resources2.LayoutRes.view_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = Resources2.IdRes.animProgress;
      Loading animProgress = ViewBindings.findChildViewById(rootView, id);
      if (animProgress == null) {
        break missingId;
      }

      id = Resources2.IdRes.img_error_layout;
      ImageView imgErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgErrorLayout == null) {
        break missingId;
      }

      // The root itself is pageerrLayout. This cast runs after the first two lookups, so a root of
      // the wrong type throws ClassCastException before tv_error_layout is checked.
      RelativeLayout pageerrLayout = (RelativeLayout) rootView;

      id = Resources2.IdRes.tv_error_layout;
      TextView tvErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorLayout == null) {
        break missingId;
      }

      return new ViewErrorLayoutBinding((RelativeLayout) rootView, animProgress, imgErrorLayout,
          pageerrLayout, tvErrorLayout);
    }
    // For example, if animProgress and the image resolve but tv_error_layout does not, id was last
    // set to tv_error_layout and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
