/*
 * Gives typed access to the views of the float_prompter_main layout, whose root is a
 * RelativeLayout. inflate builds the layout and passes its root to bind, which checks eight
 * required children by id in order. bind throws at the first one missing; otherwise it builds a
 * binding whose root is also exposed as viewRootPrompter. Fields are final and never change after
 * construction.
 */
package com.evroren.prompter.databinding;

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

import com.evroren.prompter.R;

public final class FloatPrompterMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView infoExtra;

  @NonNull
  public final TextView infoText3;

  @NonNull
  public final TextView infoText4;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvAdjust;

  @NonNull
  public final TextView tvMove;

  @NonNull
  public final TextView tvStart;

  /**
   * The same object as the root; bind obtains it by casting rootView, since a child lookup never
   * returns the root.
   */
  @NonNull
  public final RelativeLayout viewRootPrompter;

  /**
   * Only bind calls this, so every argument has already been checked for null there.
   */
  private FloatPrompterMainBinding(@NonNull RelativeLayout rootView, @NonNull TextView info,
      @NonNull TextView infoExtra, @NonNull TextView infoText3, @NonNull TextView infoText4,
      @NonNull LinearLayout layout, @NonNull TextView tvAdjust, @NonNull TextView tvMove,
      @NonNull TextView tvStart, @NonNull RelativeLayout viewRootPrompter) {
    this.rootView = rootView;
    this.info = info;
    this.infoExtra = infoExtra;
    this.infoText3 = infoText3;
    this.infoText4 = infoText4;
    this.layout = layout;
    this.tvAdjust = tvAdjust;
    this.tvMove = tvMove;
    this.tvStart = tvStart;
    this.viewRootPrompter = viewRootPrompter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returned as RelativeLayout, matching the cast bind applies to the root.
    return rootView;
  }

  @NonNull
  public static FloatPrompterMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from one; the caller supplies them
    // when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatPrompterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so root is the layout's own root even when
    // parent is given; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.float_prompter_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatPrompterMainBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it identifies the view that failed.
    int id;
    // A null result breaks out to the throw after this block, so lookups stop at the first missing
    // view.
    missingId: {
      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info_extra;
      TextView infoExtra = ViewBindings.findChildViewById(rootView, id);
      if (infoExtra == null) {
        break missingId;
      }

      id = R.id.info_text3;
      TextView infoText3 = ViewBindings.findChildViewById(rootView, id);
      if (infoText3 == null) {
        break missingId;
      }

      id = R.id.info_text4;
      TextView infoText4 = ViewBindings.findChildViewById(rootView, id);
      if (infoText4 == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tv_adjust;
      TextView tvAdjust = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjust == null) {
        break missingId;
      }

      id = R.id.tv_move;
      TextView tvMove = ViewBindings.findChildViewById(rootView, id);
      if (tvMove == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // Reached after all eight lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view exception.
      RelativeLayout viewRootPrompter = (RelativeLayout) rootView;

      return new FloatPrompterMainBinding((RelativeLayout) rootView, info, infoExtra, infoText3,
          infoText4, layout, tvAdjust, tvMove, tvStart, viewRootPrompter);
    }
    // For example, if tv_move is missing, the lookups for info through tv_adjust succeed, id holds
    // R.id.tv_move, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
