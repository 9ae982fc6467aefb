/*
 * Binds the popup_simple_text layout: a title, a body text, positive and negative buttons, and the
 * two LinearLayout containers for content and buttons. inflate creates the tree from the layout
 * resource. bind resolves six children by id in a fixed order, stopping at the first absent one
 * with a NullPointerException that names it. The root is kept twice, as root for getRoot and as
 * viewRoot, and both refer to the same RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.framework.Resources2;

public final class PopupSimpleTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewButtons;

  @NonNull
  public final LinearLayout viewContent;

  /**
   * Same object as root. It is taken from the passed view rather than searched for, so it can
   * never trigger the missing-view error.
   */
  @NonNull
  public final RelativeLayout viewRoot;

  private PopupSimpleTextBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNegative,
      @NonNull Button btnPositive, @NonNull TextView tvText, @NonNull TextView tvTitle,
      @NonNull LinearLayout viewButtons, @NonNull LinearLayout viewContent,
      @NonNull RelativeLayout viewRoot) {
    this.root = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.viewButtons = viewButtons;
    this.viewContent = viewContent;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupSimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. When attachToParent is true, the
    // root is added to parent afterwards, before binding.
    View root = inflater.inflate(Resources2.LayoutRes.popup_simple_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSimpleTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing. btn_negative is
      // checked first, so with both buttons absent the message names btn_negative.
      id = Resources2.IdRes.btn_negative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = Resources2.IdRes.btn_positive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = Resources2.IdRes.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = Resources2.IdRes.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = Resources2.IdRes.view_buttons;
      LinearLayout viewButtons = ViewBindings.findChildViewById(rootView, id);
      if (viewButtons == null) {
        break missingId;
      }

      id = Resources2.IdRes.view_content;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // The root itself serves as viewRoot. This cast, and the one in the constructor call, throw
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout viewRoot = (RelativeLayout) rootView;

      return new PopupSimpleTextBinding((RelativeLayout) rootView, btnNegative, btnPositive, tvText,
          tvTitle, viewButtons, viewContent, viewRoot);
    }
    // Reached only through a break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
