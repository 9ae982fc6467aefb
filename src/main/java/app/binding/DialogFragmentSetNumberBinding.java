/*
 * Wraps a number-entry dialog layout with a title, a description, a number field and a single
 * positive button, so callers can reach those views without searching for them. Both inflate
 * overloads create the layout and end in bind. bind checks the four required children in turn and
 * throws if any is absent, so a returned binding never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evroren.framework.Resources2;

public final class DialogFragmentSetNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private DialogFragmentSetNumberBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPositive, @NonNull EditText etNum, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.btnPositive = btnPositive;
    this.etNum = etNum;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogFragmentSetNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root is created without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSetNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true, the explicit addView below
    // attaches the root instead. In that case parent must not be null.
    View root = inflater.inflate(Resources2.LayoutRes.dialog_fragment_set_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSetNumberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = Resources2.IdRes.btn_positive;
      // Each lookup searches below rootView, and the order here decides which missing view gets
      // reported first.
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = Resources2.IdRes.et_num;
      EditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = Resources2.IdRes.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = Resources2.IdRes.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all four lookups find their views. A root that is not a LinearLayout
      // causes a ClassCastException here rather than the missing-view exception.
      return new DialogFragmentSetNumberBinding((LinearLayout) rootView, btnPositive, etNum, tvDesc,
          tvTitle);
    }
    // The message uses the resource name of the id held at the point of failure, so it names the
    // first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
