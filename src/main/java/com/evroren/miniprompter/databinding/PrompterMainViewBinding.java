/*
 * Wraps the prompter_main_view layout: a LinearLayout root holding an ImageView, a TextView and a
 * nested LinearLayout. The two inflate overloads create the tree and pass it to bind. bind looks
 * up iv_my_script, tv_remoter and view_open_remoter in that order. It returns a holder only when
 * all three are found, and otherwise throws a NullPointerException carrying the resource name of
 * the first missing id.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class PrompterMainViewBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  /**
   * Field names differ from ids: scriptIcon is iv_my_script, remoterText is tv_remoter and
   * openRemoterView is view_open_remoter.
   */
  @androidx.annotation.NonNull
  public final ImageView scriptIcon;

  @androidx.annotation.NonNull
  public final TextView remoterText;

  @androidx.annotation.NonNull
  public final LinearLayout openRemoterView;

  private PrompterMainViewBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView ivMyScript, @androidx.annotation.NonNull TextView tvRemoter,
      @androidx.annotation.NonNull LinearLayout viewOpenRemoter) {
    this.root = rootView;
    this.scriptIcon = ivMyScript;
    this.remoterText = tvRemoter;
    this.openRemoterView = viewOpenRemoter;
  }

  @androidx.annotation.NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static PrompterMainViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Returns a detached tree. With no parent, the root's own layout attributes are dropped until
    // it is added somewhere with new params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PrompterMainViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Adding to the parent happens only below and only on request, and then a non-null parent is
    // required.
    View root = inflater.inflate(R.layout.prompter_main_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PrompterMainViewBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_my_script;
      ImageView ivMyScript = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMyScript == null) {
        break missingId;
      }

      id = R.id.tv_remoter;
      TextView tvRemoter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemoter == null) {
        break missingId;
      }

      id = R.id.view_open_remoter;
      LinearLayout viewOpenRemoter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewOpenRemoter == null) {
        break missingId;
      }

      // The top element must be a LinearLayout, or this cast throws ClassCastException.
      return new PrompterMainViewBinding((LinearLayout) rootView, ivMyScript, tvRemoter,
          viewOpenRemoter);
    }
    // id was set just before the failing lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
