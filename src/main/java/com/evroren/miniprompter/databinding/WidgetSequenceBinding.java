/*
 * Gives typed access to the widget_sequence layout: three TextViews under a RelativeLayout root.
 * inflate builds the tree and passes it to bind, which resolves the three TextViews by ID or
 * throws. orderLayout is not looked up: it is the root view itself, so getRoot() and orderLayout
 * return the same object.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class WidgetSequenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView copySequenceText;

  @NonNull
  public final TextView modifySequenceText;

  @NonNull
  public final TextView sequenceText;

  /**
   * The same instance as root; bind assigns the root view to both fields.
   */
  @NonNull
  public final RelativeLayout orderLayout;

  private WidgetSequenceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView copySequenceText, @NonNull TextView modifySequenceText,
      @NonNull TextView sequenceText, @NonNull RelativeLayout orderLayout) {
    this.root = rootView;
    this.copySequenceText = copySequenceText;
    this.modifySequenceText = modifySequenceText;
    this.sequenceText = sequenceText;
    this.orderLayout = orderLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static WidgetSequenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the returned tree is detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSequenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root itself is returned; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.widget_sequence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSequenceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it holds the first missing one in the order
    // tv_copy_sequence, tv_modify_sequence, tv_sequence.
    missingId: {
      id = R.id.tv_copy_sequence;
      TextView copySequenceText = ViewBindings.findChildViewById(rootView, id);
      if (copySequenceText == null) {
        break missingId;
      }

      id = R.id.tv_modify_sequence;
      TextView modifySequenceText = ViewBindings.findChildViewById(rootView, id);
      if (modifySequenceText == null) {
        break missingId;
      }

      id = R.id.tv_sequence;
      TextView sequenceText = ViewBindings.findChildViewById(rootView, id);
      if (sequenceText == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing; it becomes orderLayout, and a root that is
      // not a RelativeLayout throws ClassCastException.
      RelativeLayout orderLayout = (RelativeLayout) rootView;

      return new WidgetSequenceBinding((RelativeLayout) rootView, copySequenceText,
          modifySequenceText, sequenceText, orderLayout);
    }
    // The numeric ID becomes its resource name, so the exception says which TextView the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
