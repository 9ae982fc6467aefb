/*
 * Binds header_new_script, a LinearLayout header holding an icon, two text labels and a functions
 * panel. bind looks up the four children in field order, wraps the panel's view in a
 * ViewHomeFunctionsBinding, and only then builds this binding; the first absent child aborts with
 * a NullPointerException naming its resource.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class HeaderNewScriptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcAutoAddFuns;

  @NonNull
  public final TextView tvCommonFunctions;

  @NonNull
  public final TextView tvNewMustKnow;

  /**
   * A nested binding rather than a raw view, so callers reach the panel's own children through it.
   */
  @NonNull
  public final ViewHomeFunctionsBinding viewHomeFunctions;

  private HeaderNewScriptBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcAutoAddFuns,
      @NonNull TextView tvCommonFunctions, @NonNull TextView tvNewMustKnow,
      @NonNull ViewHomeFunctionsBinding viewHomeFunctions) {
    this.rootView = rootView;
    this.ivIcAutoAddFuns = ivIcAutoAddFuns;
    this.tvCommonFunctions = tvCommonFunctions;
    this.tvNewMustKnow = tvNewMustKnow;
    this.viewHomeFunctions = viewHomeFunctions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderNewScriptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNewScriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is added to it only when attachToParent is
    // true, and a null parent then throws.
    View root = inflater.inflate(R.layout.header_new_script, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderNewScriptBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the throw after the block names the missing view; if both
    // text views exist but view_home_functions does not, the message names view_home_functions and
    // the nested bind never runs.
    missingId: {
      id = R.id.iv_ic_auto_add_funs;
      ImageView ivIcAutoAddFuns = ViewBindings.findChildViewById(rootView, R.id.iv_ic_auto_add_funs);
      if (ivIcAutoAddFuns == null) {
        break missingId;
      }

      id = R.id.tv_common_functions;
      TextView tvCommonFunctions = ViewBindings.findChildViewById(rootView, R.id.tv_common_functions);
      if (tvCommonFunctions == null) {
        break missingId;
      }

      id = R.id.tv_new_must_know;
      TextView tvNewMustKnow = ViewBindings.findChildViewById(rootView, R.id.tv_new_must_know);
      if (tvNewMustKnow == null) {
        break missingId;
      }

      id = R.id.view_home_functions;
      View viewHomeFunctions = ViewBindings.findChildViewById(rootView, R.id.view_home_functions);
      if (viewHomeFunctions == null) {
        break missingId;
      }
      // The nested bind runs after the panel view is found and before the constructor, so a
      // returned header binding always holds a completed nested binding.
      ViewHomeFunctionsBinding binding_viewHomeFunctions = ViewHomeFunctionsBinding.bind(viewHomeFunctions);

      return new HeaderNewScriptBinding((LinearLayout) rootView, ivIcAutoAddFuns, tvCommonFunctions,
          tvNewMustKnow, binding_viewHomeFunctions);
    }
    // getResourceName turns the int id into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
