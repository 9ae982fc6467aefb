/*
 * Binds one wholesale list row: a LinearLayout root with a copy button, count, discount and price
 * text views, and a trailing view. bind looks these up in that order beneath the root and
 * constructs the holder only when all five are found. The first absent one stops the search, and
 * its resource name goes into a NullPointerException.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class ListItemWholesaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final View viewTail;

  private ListItemWholesaleBinding(@NonNull LinearLayout rootView, @NonNull Button btnCopy,
      @NonNull TextView tvCount, @NonNull TextView tvDiscount, @NonNull TextView tvPrice,
      @NonNull View viewTail) {
    this.root = rootView;
    this.btnCopy = btnCopy;
    this.tvCount = tvCount;
    this.tvDiscount = tvDiscount;
    this.tvPrice = tvPrice;
    this.viewTail = viewTail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemWholesaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWholesaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the row's own root, which bind requires.
    // With attachToParent true and a null parent, the following addView call fails.
    View root = inflater.inflate(R.layout.list_item_wholesale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWholesaleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // Five lookups share one id variable. For example, if tv_discount is missing, btn_copy and
    // tv_count were found, tv_price and view_tail are never searched, and the message names
    // tv_discount.
    missingId: {
      id = R.id.btn_copy;
      Button btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.view_tail;
      // viewTail is typed as a plain View, so any view class carrying this id satisfies the
      // lookup.
      View viewTail = ViewBindings.findChildViewById(rootView, id);
      if (viewTail == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ListItemWholesaleBinding((LinearLayout) rootView, btnCopy, tvCount, tvDiscount,
          tvPrice, viewTail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
