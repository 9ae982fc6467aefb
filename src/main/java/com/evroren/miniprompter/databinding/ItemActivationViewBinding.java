/*
 * Binds the item_activation_view layout, a LinearLayout root holding one RelativeLayout and three
 * TextViews that are found by id and kept in public final fields. inflate builds the view tree and
 * passes it to bind, and bind can also be called directly on a root inflated elsewhere. Lookups
 * run in a fixed order, and the first id that resolves to null ends the search with a
 * NullPointerException naming that id.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class ItemActivationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final TextView tvActivationCode;

  @NonNull
  public final TextView tvActivationName;

  @NonNull
  public final TextView tvTime;

  private ItemActivationViewBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlView,
      @NonNull TextView tvActivationCode, @NonNull TextView tvActivationName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.rlView = rlView;
    this.tvActivationCode = tvActivationCode;
    this.tvActivationName = tvActivationName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching, if asked for, is done by hand below so
    // the root itself is what gets bound.
    View root = inflater.inflate(R.layout.item_activation_view, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivationViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this labeled block with id still naming the view just looked
    // up.
    missingId: {
      id = R.id.rl_view;
      RelativeLayout rlView = ViewBindings.findChildViewById(rootView, id);
      if (rlView == null) {
        break missingId;
      }

      // Checked after rl_view, so if both rl_view and tv_activation_code are absent the message
      // names rl_view.
      id = R.id.tv_activation_code;
      TextView tvActivationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationCode == null) {
        break missingId;
      }

      id = R.id.tv_activation_name;
      TextView tvActivationName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; a root that is not a LinearLayout
      // fails this cast with ClassCastException.
      return new ItemActivationViewBinding((LinearLayout) rootView, rlView, tvActivationCode,
          tvActivationName, tvTime);
    }
    // getResourceName turns the numeric id into its full name, e.g. one ending in id/tv_time, so
    // the message points to the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
