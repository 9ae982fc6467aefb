/*
 * Gives typed access to the activity_card_active layout: a CoordinatorLayout root holding a Button
 * and an EditText. inflate builds the tree without attaching it, attaches it by hand if asked, and
 * passes it to bind. bind resolves both children or throws, naming the first one it could not
 * find.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class ActivityCardActiveBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final Button activeButton;

  @NonNull
  public final EditText codeEdit;

  /**
   * Private, so every instance comes from bind with both children already resolved.
   */
  private ActivityCardActiveBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button activeButton, @NonNull EditText codeEdit) {
    this.root = rootView;
    this.activeButton = activeButton;
    this.codeEdit = codeEdit;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCardActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that inflate returns the layout root itself; with attachToParent
    // true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_card_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardActiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it names the missing view: btn_active is
    // checked first, then et_code.
    missingId: {
      id = R.id.btn_active;
      Button activeButton = ViewBindings.findChildViewById(rootView, id);
      if (activeButton == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a CoordinatorLayout.
      return new ActivityCardActiveBinding((CoordinatorLayout) rootView, activeButton, codeEdit);
    }
    // The numeric ID is turned into its resource name so the exception message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
