/*
 * Gives typed access to the item_lucky_money layout: a LinearLayout root holding a button and four
 * TextViews. inflate inflates the layout detached and passes the root to bind, adding it to the
 * parent only when asked. bind finds each required child in a fixed order and builds the object
 * only when all are present; otherwise it throws with the first missing id's name.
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

public final class ItemLuckyMoneyBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnToUse;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValidDays;

  private ItemLuckyMoneyBinding(@NonNull LinearLayout rootView, @NonNull Button btnToUse,
      @NonNull TextView tvAmount, @NonNull TextView tvCondition, @NonNull TextView tvTitle,
      @NonNull TextView tvValidDays) {
    this.rootView = rootView;
    this.btnToUse = btnToUse;
    this.tvAmount = tvAmount;
    this.tvCondition = tvCondition;
    this.tvTitle = tvTitle;
    this.tvValidDays = tvValidDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLuckyMoneyBinding bind(@NonNull View view) {
    int id;
    // A failed lookup leaves id on the id that failed and exits this labelled block. Example: if
    // tv_condition is missing, the message names tv_condition and tv_title and tv_valid_days are
    // never looked up.
    missingId: {
      id = R.id.btn_to_use;
      Button btnToUse = ViewBindings.findChildViewById(view, id);
      if (btnToUse == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(view, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = ViewBindings.findChildViewById(view, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(view, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_valid_days;
      TextView tvValidDays = ViewBindings.findChildViewById(view, id);
      if (tvValidDays == null) {
        break missingId;
      }

      // Only reached when all five children were found; the passed view must be a LinearLayout for
      // the cast to succeed.
      return new ItemLuckyMoneyBinding((LinearLayout) view, btnToUse, tvAmount, tvCondition,
          tvTitle, tvValidDays);
    }
    String missingId = view.getResources().getResourceName(id);
    // Missing views are reported by this exception rather than by null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemLuckyMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLuckyMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the call return the item's own root for bind; a given parent still
    // provides fitting layout params.
    View root = inflater.inflate(R.layout.item_lucky_money, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
