/*
 * Gives typed access to the views of a duration grid item layout, which has a text child under a
 * relative-layout root. inflate builds the tree from the layout resource and attaches it to the
 * parent only on request before calling bind. bind looks up the text view and reuses the root as
 * viewRoot. A missing child raises NullPointerException naming the resource.
 */
package com.evroren.prompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.prompter.ResourceIds;

public final class ItemGridviewDurationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final RelativeLayout viewRoot;

  private ItemGridviewDurationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvText, @NonNull RelativeLayout viewRoot) {
    this.root = rootView;
    this.tvText = tvText;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGridviewDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridviewDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches. Attaching is done by
    // addView, which fails if attachToParent is true while parent is null.
    View root = inflater.inflate(ResourceIds.LayoutIds.item_gridview_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridviewDurationBinding bind(@NonNull View rootView) {
    // Looks up the required child view; a missing one is reported by its resource name.
    int id;
    // A break from this labeled block skips the constructor and reaches the throw, with id naming
    // the lookup that failed.
    missingId: {
      id = ResourceIds.ViewIds.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // viewRoot and root are the same object. A root of another type fails this cast with
      // ClassCastException before any binding exists.
      RelativeLayout viewRoot = (RelativeLayout) rootView;

      return new ItemGridviewDurationBinding((RelativeLayout) rootView, tvText, viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
