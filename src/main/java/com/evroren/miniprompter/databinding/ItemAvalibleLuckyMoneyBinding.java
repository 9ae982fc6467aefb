/*
 * Wraps the item_avalible_lucky_money layout: a RelativeLayout row holding one RadioButton and
 * three TextViews. inflate creates the row and optionally adds it to a parent, then calls bind.
 * bind looks up rb_choose, tv_desc, tv_time_desc and tv_title in that order. It returns a holder
 * with all four only if none is missing, and otherwise throws naming the first missing id. The
 * holder keeps nothing but these final view references.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class ItemAvalibleLuckyMoneyBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  /**
   * Field names differ from ids: radioChoose is rb_choose, descText is tv_desc, timeDescText is
   * tv_time_desc and titleText is tv_title.
   */
  @androidx.annotation.NonNull
  public final RadioButton radioChoose;

  @androidx.annotation.NonNull
  public final TextView descText;

  @androidx.annotation.NonNull
  public final TextView timeDescText;

  @androidx.annotation.NonNull
  public final TextView titleText;

  private ItemAvalibleLuckyMoneyBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull RadioButton rbChoose, @androidx.annotation.NonNull TextView tvDesc,
      @androidx.annotation.NonNull TextView tvTimeDesc, @androidx.annotation.NonNull TextView tvTitle) {
    this.root = rootView;
    this.radioChoose = rbChoose;
    this.descText = tvDesc;
    this.timeDescText = tvTimeDesc;
    this.titleText = tvTitle;
  }

  @androidx.annotation.NonNull
  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ItemAvalibleLuckyMoneyBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the row root's layout attributes from the XML are not applied. For list
    // rows, pass the parent with attachToParent false instead.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemAvalibleLuckyMoneyBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done separately and only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_avalible_lucky_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemAvalibleLuckyMoneyBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rb_choose;
      RadioButton rbChoose = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbChoose == null) {
        break missingId;
      }

      // The tv_desc id also appears in the share layout. The lookup searches only inside rootView,
      // so the two layouts do not interfere.
      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_time_desc;
      TextView tvTimeDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ItemAvalibleLuckyMoneyBinding((RelativeLayout) rootView, rbChoose, tvDesc, tvTimeDesc,
          tvTitle);
    }
    // Reports the resource name of the first id in the order above that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
