/*
 * Gives typed access to the views of the float_script_choose layout, whose root is a RotateLayout.
 * inflate builds the layout and hands its root to bind, which looks up seven required children by
 * id. bind throws at the first missing one, naming it, and otherwise builds an immutable binding.
 * The root is returned by getRoot and exposed again as rotateWrap.
 */
package com.evroren.prompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.prompter.R;
import com.evroren.prompter.widget.RotateLayout;

public final class FloatScriptChooseBinding implements ViewBinding {
  @NonNull
  private final RotateLayout rootView;

  @NonNull
  public final RelativeLayout contentWrap;

  @NonNull
  public final RelativeLayout fixLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHide;

  /**
   * Identical to the root; bind casts rootView because child lookups do not cover the root.
   */
  @NonNull
  public final RotateLayout rotateWrap;

  @NonNull
  public final TextView tvTitle;

  /**
   * A FrameLayout, so the view with id view_container must be one for the assignment in bind to
   * succeed.
   */
  @NonNull
  public final FrameLayout viewContainer;

  @NonNull
  public final RelativeLayout viewTitle;

  /**
   * Private; bind is the only caller and has checked each argument for null first.
   */
  private FloatScriptChooseBinding(@NonNull RotateLayout rootView, @NonNull RelativeLayout contentWrap,
      @NonNull RelativeLayout fixLayout, @NonNull ImageView ivBack, @NonNull ImageView ivHide,
      @NonNull RotateLayout rotateWrap, @NonNull TextView tvTitle, @NonNull FrameLayout viewContainer,
      @NonNull RelativeLayout viewTitle) {
    this.rootView = rootView;
    this.contentWrap = contentWrap;
    this.fixLayout = fixLayout;
    this.ivBack = ivBack;
    this.ivHide = ivHide;
    this.rotateWrap = rotateWrap;
    this.tvTitle = tvTitle;
    this.viewContainer = viewContainer;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RotateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatScriptChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatScriptChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always returns the layout root unattached; parent, if given, only shapes layout
    // params, and addView below does any attaching before bind runs.
    View root = inflater.inflate(R.layout.float_script_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatScriptChooseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this labeled block on null; falling out leads to the throw, while
    // success returns from inside.
    missingId: {
      id = R.id.content_wrap;
      RelativeLayout contentWrap = ViewBindings.findChildViewById(rootView, id);
      if (contentWrap == null) {
        break missingId;
      }

      id = R.id.fix_layout;
      RelativeLayout fixLayout = ViewBindings.findChildViewById(rootView, id);
      if (fixLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_hide;
      ImageView ivHide = ViewBindings.findChildViewById(rootView, id);
      if (ivHide == null) {
        break missingId;
      }

      // Four lookups precede this cast; if they succeed and the root is not a RotateLayout,
      // ClassCastException is thrown before tv_title, view_container and view_title are checked.
      RotateLayout rotateWrap = (RotateLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_container;
      FrameLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.view_title;
      RelativeLayout viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The root appears twice in this call, as rootView and as rotateWrap.
      return new FloatScriptChooseBinding((RotateLayout) rootView, contentWrap, fixLayout, ivBack,
          ivHide, rotateWrap, tvTitle, viewContainer, viewTitle);
    }
    // For example, if view_container is absent, id still holds R.id.view_container, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
