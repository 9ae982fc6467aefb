/*
 * Binds the main_vip layout, a CoordinatorLayout root with a FrameLayout fl_goods, a
 * RelativeLayout rl_vip_good_title and a TextView tv_vip_title. bind resolves the three children
 * in that order and builds the binding only when all are present. inflate is a thin wrapper that
 * produces the tree and delegates to bind.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class MainVipBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout flGoods;

  @NonNull
  public final RelativeLayout rlVipGoodTitle;

  @NonNull
  public final TextView tvVipTitle;

  private MainVipBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout flGoods,
      @NonNull RelativeLayout rlVipGoodTitle, @NonNull TextView tvVipTitle) {
    this.rootView = rootView;
    this.flGoods = flGoods;
    this.rlVipGoodTitle = rlVipGoodTitle;
    this.tvVipTitle = tvVipTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view; the branch below adds it to parent only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.main_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainVipBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the exception below.
    int id;
    // id tracks the lookup in progress; for example, if fl_goods is found but rl_vip_good_title is
    // not, the break leaves id at R.id.rl_vip_good_title.
    missingId: {
      id = R.id.fl_goods;
      FrameLayout flGoods = ViewBindings.findChildViewById(rootView, id);
      if (flGoods == null) {
        break missingId;
      }

      id = R.id.rl_vip_good_title;
      RelativeLayout rlVipGoodTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlVipGoodTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_title;
      TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a CoordinatorLayout.
      return new MainVipBinding((CoordinatorLayout) rootView, flGoods, rlVipGoodTitle, tvVipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
