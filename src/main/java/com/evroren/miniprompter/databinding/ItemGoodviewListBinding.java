/*
 * Binds the views of one goods list item to typed fields: a relative container, description, name
 * and price texts, and a tags container. inflate builds the row and passes it to bind, and bind
 * can also rebind a row view that already exists. bind throws naming the first missing id, or else
 * returns an instance with every field set.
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

public final class ItemGoodviewListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final TextView tvGoodDesc;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvGoodPrice;

  /**
   * Binds only the container; any tag views placed inside it are not bound here.
   */
  @NonNull
  public final LinearLayout viewTags;

  private ItemGoodviewListBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlView,
      @NonNull TextView tvGoodDesc, @NonNull TextView tvGoodName, @NonNull TextView tvGoodPrice,
      @NonNull LinearLayout viewTags) {
    this.rootView = rootView;
    this.rlView = rlView;
    this.tvGoodDesc = tvGoodDesc;
    this.tvGoodName = tvGoodName;
    this.tvGoodPrice = tvGoodPrice;
    this.viewTags = viewTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a list parent and attachToParent false, the row receives the parent's layout params but
   * is not added, which leaves placement to the caller.
   */
  @NonNull
  public static ItemGoodviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goodview_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodviewListBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    // Lookups run in the order rl_view, tv_good_desc, tv_good_name, tv_good_price, view_tags, and
    // the first null breaks out with id set to that entry.
    missingId: {
      id = R.id.rl_view;
      RelativeLayout rlView = ViewBindings.findChildViewById(rootView, id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.tv_good_desc;
      TextView tvGoodDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodDesc == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_good_price;
      TextView tvGoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodPrice == null) {
        break missingId;
      }

      id = R.id.view_tags;
      LinearLayout viewTags = ViewBindings.findChildViewById(rootView, id);
      if (viewTags == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout; any other root type fails with ClassCastException
      // even though every lookup succeeded.
      return new ItemGoodviewListBinding((LinearLayout) rootView, rlView, tvGoodDesc, tvGoodName,
          tvGoodPrice, viewTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
