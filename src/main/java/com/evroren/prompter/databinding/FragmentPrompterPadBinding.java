/*
 * Binds the prompter pad fragment layout: a ConstraintLayout root with two frame containers, a
 * toast holder, and two included layouts exposed as nested bindings. bind resolves the children in
 * field order and hands the main and toast children to their own binding's bind. A fragment
 * instance therefore also carries a fully bound FloatViewMainLayoutBinding and FloatToastBinding.
 * A missing direct child raises a NullPointerException naming its id.
 */
package com.evroren.prompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.prompter.ResourceIds;

public final class FragmentPrompterPadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAi;

  @NonNull
  public final FrameLayout flBuiltin;

  @NonNull
  public final FloatViewMainLayoutBinding main;

  @NonNull
  public final FloatToastBinding toast;

  @NonNull
  public final RelativeLayout viewToast;

  private FragmentPrompterPadBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAi, @NonNull FrameLayout flBuiltin,
      @NonNull FloatViewMainLayoutBinding main, @NonNull FloatToastBinding toast,
      @NonNull RelativeLayout viewToast) {
    this.rootView = rootView;
    this.flAi = flAi;
    this.flBuiltin = flBuiltin;
    this.main = main;
    this.toast = toast;
    this.viewToast = viewToast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrompterPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrompterPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.LayoutIds.fragment_prompter_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrompterPadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.ViewIds.fl_ai;
      FrameLayout flAi = ViewBindings.findChildViewById(rootView, id);
      if (flAi == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.fl_builtin;
      FrameLayout flBuiltin = ViewBindings.findChildViewById(rootView, id);
      if (flBuiltin == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.main;
      View main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }
      // FloatViewMainLayoutBinding.bind casts its argument to RotateLayout and checks its own
      // children. The view with this id must therefore be a RotateLayout that contains all of
      // them, or that call throws before the toast lookup runs.
      FloatViewMainLayoutBinding binding_main = FloatViewMainLayoutBinding.bind(main);

      id = ResourceIds.ViewIds.toast;
      View toast = ViewBindings.findChildViewById(rootView, id);
      if (toast == null) {
        break missingId;
      }
      // FloatToastBinding.bind likewise needs a RotateLayout root with its own children present.
      // Its exception carries its own id, not one from this method.
      FloatToastBinding binding_toast = FloatToastBinding.bind(toast);

      id = ResourceIds.ViewIds.view_toast;
      RelativeLayout viewToast = ViewBindings.findChildViewById(rootView, id);
      if (viewToast == null) {
        break missingId;
      }

      return new FragmentPrompterPadBinding((ConstraintLayout) rootView, flAi, flBuiltin,
          binding_main, binding_toast, viewToast);
    }
    // id names the last direct child attempted, which is the first one found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
