/*
 * Gives typed access to the views of a color grid item layout. inflate builds the view tree from
 * the layout resource and adds it to the parent only when asked, then hands the root to bind. bind
 * finds the one required child and wraps it with the root; the same root object fills both the
 * root field and viewRoot.
 */
package com.evroren.prompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.prompter.ResourceIds;

public final class ItemGridviewColorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout viewBg;

  @NonNull
  public final RelativeLayout viewRoot;

  private ItemGridviewColorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout viewBg, @NonNull RelativeLayout viewRoot) {
    this.root = rootView;
    this.viewBg = viewBg;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGridviewColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridviewColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params, and
    // the add happens below. A true flag with a null parent fails at addView.
    View root = inflater.inflate(ResourceIds.LayoutIds.item_gridview_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridviewColorBinding bind(@NonNull View rootView) {
    // Looks up the required child view; a missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup break out to the error path below, with id still
    // holding the resource that was not found.
    missingId: {
      id = ResourceIds.ViewIds.view_bg;
      RelativeLayout viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root itself doubles as viewRoot, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout viewRoot = (RelativeLayout) rootView;

      return new ItemGridviewColorBinding((RelativeLayout) rootView, viewBg, viewRoot);
    }
    // The message carries the full resource name instead of the raw int, so a layout mismatch is
    // easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
