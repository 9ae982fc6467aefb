/*
 * Binds the popup_choose_list layout: a RelativeLayout root with a title, description, image,
 * list, two buttons and the two LinearLayouts around them. Both inflate overloads hand the
 * inflated tree to bind, which looks up the eight children one after another and builds the
 * binding only when all are present. A missing child ends the lookups at once and raises a
 * NullPointerException naming it. A layout change that drops or renames one of these ids therefore
 * fails on the first bind, not later when the field is used.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupChooseListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button btnButton;

  @NonNull
  public final Button btnHelp;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ListView lvList;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewButtons;

  @NonNull
  public final LinearLayout viewContent;

  private PopupChooseListBinding(@NonNull RelativeLayout root, @NonNull Button btnButton,
      @NonNull Button btnHelp, @NonNull ImageView ivImage, @NonNull ListView lvList,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull LinearLayout viewButtons,
      @NonNull LinearLayout viewContent) {
    this.root = root;
    this.btnButton = btnButton;
    this.btnHelp = btnHelp;
    this.ivImage = ivImage;
    this.lvList = lvList;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewButtons = viewButtons;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupChooseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChooseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; a true attachToParent calls addView on the parent, which then must not be
    // null.
    View root = inflater.inflate(com.evroren.framework.Resources2.LayoutRes.popup_choose_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChooseListBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup; at the throw site it still holds the id of the lookup that
    // returned null.
    int id;
    // Each null check breaks to the single throw after this block and skips the lookups that
    // follow. Example: with btn_button and btn_help present but iv_image absent, the third check
    // breaks with id set to iv_image, and lv_list onward are never searched.
    missingId: {
      id = com.evroren.framework.Resources2.IdRes.btn_button;
      Button btnButton = ViewBindings.findChildViewById(rootView, id);
      if (btnButton == null) {
        break missingId;
      }

      id = com.evroren.framework.Resources2.IdRes.btn_help;
      Button btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = com.evroren.framework.Resources2.IdRes.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = com.evroren.framework.Resources2.IdRes.lv_list;
      ListView lvList = ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      id = com.evroren.framework.Resources2.IdRes.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = com.evroren.framework.Resources2.IdRes.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.evroren.framework.Resources2.IdRes.view_buttons;
      LinearLayout viewButtons = ViewBindings.findChildViewById(rootView, id);
      if (viewButtons == null) {
        break missingId;
      }

      id = com.evroren.framework.Resources2.IdRes.view_content;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // Reached only after all eight checks pass; the root cast throws ClassCastException if the
      // top view is not a RelativeLayout.
      return new PopupChooseListBinding((RelativeLayout) rootView, btnButton, btnHelp, ivImage,
          lvList, tvDesc, tvTitle, viewButtons, viewContent);
    }
    // The message uses the resource name, so it points straight at the layout id that has to
    // exist.
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
