/*
 * Gives typed access to the popup_lucky_money layout: a RelativeLayout root with a button, an
 * image, a ListView and a content LinearLayout. inflate inflates the layout detached and hands the
 * root to bind. bind resolves the four children in order and returns a binding only when every one
 * is found. Otherwise it throws with the name of the first one missing.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class PopupLuckyMoneyBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the view given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnButton;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ListView lvList;

  @NonNull
  public final LinearLayout viewContent;

  private PopupLuckyMoneyBinding(@NonNull RelativeLayout rootView, @NonNull Button btnButton,
      @NonNull ImageView ivImage, @NonNull ListView lvList, @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.btnButton = btnButton;
    this.ivImage = ivImage;
    this.lvList = lvList;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLuckyMoneyBinding bind(@NonNull View view) {
    int id;
    // Each null lookup exits this labelled block with id still naming the failed view. Example: if
    // lv_list is absent, the exception names lv_list and view_content is never searched.
    missingId: {
      id = R.id.btn_button;
      Button btnButton = ViewBindings.findChildViewById(view, id);
      if (btnButton == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(view, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.lv_list;
      // The ListView is returned as found; bind sets no adapter on it.
      ListView lvList = ViewBindings.findChildViewById(view, id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.view_content;
      LinearLayout viewContent = ViewBindings.findChildViewById(view, id);
      if (viewContent == null) {
        break missingId;
      }

      // The passed view must itself be a RelativeLayout, or this cast throws ClassCastException
      // after all lookups have succeeded.
      return new PopupLuckyMoneyBinding((RelativeLayout) view, btnButton, ivImage, lvList,
          viewContent);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PopupLuckyMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLuckyMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the popup's root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.popup_lucky_money, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since the view is added here.
      parent.addView(root);
    }
    return bind(root);
  }
}
