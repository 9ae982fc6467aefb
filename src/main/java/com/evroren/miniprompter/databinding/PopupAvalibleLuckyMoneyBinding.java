/*
 * Binds a popup layout holding a title, an amount text, a list and an action button inside a
 * content column. bind resolves all five by id in a fixed order and returns an immutable holder
 * with the RelativeLayout root. The first id not found is turned into its resource name and thrown
 * as a NullPointerException.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class PopupAvalibleLuckyMoneyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnButton;

  /**
   * The binding sets no adapter on the list; it only holds the reference.
   */
  @NonNull
  public final ListView lvList;

  @NonNull
  public final TextView tvLuckyMoneyAmount;

  @NonNull
  public final TextView tvTempTitle;

  /**
   * Container of the popup body, resolved by id like the other children and separate from the
   * root.
   */
  @NonNull
  public final LinearLayout viewContent;

  private PopupAvalibleLuckyMoneyBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnButton, @NonNull ListView lvList, @NonNull TextView tvLuckyMoneyAmount,
      @NonNull TextView tvTempTitle, @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.btnButton = btnButton;
    this.lvList = lvList;
    this.tvLuckyMoneyAmount = tvLuckyMoneyAmount;
    this.tvTempTitle = tvTempTitle;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAvalibleLuckyMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAvalibleLuckyMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the popup root. parent still drives the layout
    // params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_avalible_lucky_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAvalibleLuckyMoneyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: if lv_list is the only view missing, btn_button passes, id becomes R.id.lv_list,
    // the lookup returns null and the break skips the constructor, so the message names lv_list.
    missingId: {
      id = R.id.btn_button;
      Button btnButton = ViewBindings.findChildViewById(rootView, id);
      if (btnButton == null) {
        break missingId;
      }

      id = R.id.lv_list;
      ListView lvList = ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.tv_lucky_money_amount;
      TextView tvLuckyMoneyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyMoneyAmount == null) {
        break missingId;
      }

      id = R.id.tv_temp_title;
      TextView tvTempTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTempTitle == null) {
        break missingId;
      }

      id = R.id.view_content;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded. The cast still throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new PopupAvalibleLuckyMoneyBinding((RelativeLayout) rootView, btnButton, lvList,
          tvLuckyMoneyAmount, tvTempTitle, viewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
