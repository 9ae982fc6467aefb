/*
 * Wraps a text-input dialog layout whose root is a RelativeLayout. It holds the negative and
 * positive buttons, the text field, a description and a content container. Both inflate overloads
 * create the layout and hand it to bind. bind resolves the five children in a fixed order and
 * either returns a complete binding or throws with the name of the first child it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evroren.framework.Resources2;

public final class DialogInputContentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that bind received, typed
   * as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final EditText etText;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final LinearLayout viewContent;

  private DialogInputContentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNegative,
      @NonNull Button btnPositive, @NonNull EditText etText, @NonNull TextView tvDesc,
      @NonNull LinearLayout viewContent) {
    this.root = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.etText = etText;
    this.tvDesc = tvDesc;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogInputContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment leaves the root without parent layout parameters and not in
    // any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is set, so the root is added at most once, by the
    // addView below. A true flag with a null parent throws at that call.
    View root = inflater.inflate(Resources2.LayoutRes.dialog_input_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = Resources2.IdRes.btn_negative;
      // The first failed lookup stops the block, so with two views absent only the earlier one in
      // this order is reported.
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = Resources2.IdRes.btn_positive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = Resources2.IdRes.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = Resources2.IdRes.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = Resources2.IdRes.view_content;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new DialogInputContentBinding((RelativeLayout) rootView, btnNegative, btnPositive,
          etText, tvDesc, viewContent);
    }
    // id holds the lookup that failed, and getResourceName turns it into the resource name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
