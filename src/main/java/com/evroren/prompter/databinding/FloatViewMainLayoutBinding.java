/*
 * Binds the main floating prompter layout, whose root is a RotateLayout, to typed fields for its
 * top and bottom menus, its button rows and their icons, a status text, the PrompterText and a
 * second RotateLayout. bind looks up all 25 id-based children in field order and builds an
 * instance only when every one is present, so no public field is ever null. The first absent id
 * ends the search with a NullPointerException that names it. The inflate overloads just inflate
 * the layout and hand off to bind, and FragmentPrompterPadBinding reuses bind on its included main
 * view.
 */
package com.evroren.prompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.prompter.ResourceIds;
import com.evroren.prompter.widget.PrompterText;
import com.evroren.prompter.widget.RotateLayout;

public final class FloatViewMainLayoutBinding implements ViewBinding {
  /**
   * The inflated root. bind casts it to RotateLayout and also stores the same object in
   * rotateWrap.
   */
  @NonNull
  private final RotateLayout rootView;

  @NonNull
  public final RelativeLayout contentWrap;

  @NonNull
  public final RelativeLayout fixLayout;

  @NonNull
  public final ImageView ivBtnAi;

  @NonNull
  public final ImageView ivBtnMove;

  @NonNull
  public final ImageView ivBtnPlay;

  @NonNull
  public final ImageView ivBtnScript;

  @NonNull
  public final PrompterText prompterText;

  /**
   * Never looked up by id: bind assigns the cast root here, so this field and getRoot return one
   * and the same object.
   */
  @NonNull
  public final RotateLayout rotateWrap;

  /**
   * Unlike rotateWrap, this RotateLayout is found by id among the root's children, and it must
   * exist.
   */
  @NonNull
  public final RotateLayout rotateWrapText;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ConstraintLayout viewBottomMenu;

  @NonNull
  public final LinearLayout viewBtnAi;

  @NonNull
  public final LinearLayout viewBtnBack;

  @NonNull
  public final LinearLayout viewBtnCapture;

  @NonNull
  public final LinearLayout viewBtnClose;

  @NonNull
  public final LinearLayout viewBtnMove;

  @NonNull
  public final LinearLayout viewBtnPlay;

  @NonNull
  public final LinearLayout viewBtnReset;

  @NonNull
  public final LinearLayout viewBtnReverse;

  @NonNull
  public final LinearLayout viewBtnRotate;

  @NonNull
  public final LinearLayout viewBtnScale;

  @NonNull
  public final LinearLayout viewBtnScript;

  @NonNull
  public final LinearLayout viewBtnSettings;

  @NonNull
  public final RelativeLayout viewMain;

  @NonNull
  public final LinearLayout viewPadding;

  @NonNull
  public final ConstraintLayout viewTopMenu;

  /**
   * Private, so instances come only from bind, which supplies every argument already checked for
   * null. Many parameters share a type, so an argument swapped at the call site would still
   * compile; the order here must match that call exactly.
   */
  private FloatViewMainLayoutBinding(@NonNull RotateLayout rootView,
      @NonNull RelativeLayout contentWrap, @NonNull RelativeLayout fixLayout,
      @NonNull ImageView ivBtnAi, @NonNull ImageView ivBtnMove, @NonNull ImageView ivBtnPlay,
      @NonNull ImageView ivBtnScript, @NonNull PrompterText prompterText,
      @NonNull RotateLayout rotateWrap, @NonNull RotateLayout rotateWrapText,
      @NonNull TextView tvStatus, @NonNull ConstraintLayout viewBottomMenu,
      @NonNull LinearLayout viewBtnAi, @NonNull LinearLayout viewBtnBack,
      @NonNull LinearLayout viewBtnCapture, @NonNull LinearLayout viewBtnClose,
      @NonNull LinearLayout viewBtnMove, @NonNull LinearLayout viewBtnPlay,
      @NonNull LinearLayout viewBtnReset, @NonNull LinearLayout viewBtnReverse,
      @NonNull LinearLayout viewBtnRotate, @NonNull LinearLayout viewBtnScale,
      @NonNull LinearLayout viewBtnScript, @NonNull LinearLayout viewBtnSettings,
      @NonNull RelativeLayout viewMain, @NonNull LinearLayout viewPadding,
      @NonNull ConstraintLayout viewTopMenu) {
    this.rootView = rootView;
    this.contentWrap = contentWrap;
    this.fixLayout = fixLayout;
    this.ivBtnAi = ivBtnAi;
    this.ivBtnMove = ivBtnMove;
    this.ivBtnPlay = ivBtnPlay;
    this.ivBtnScript = ivBtnScript;
    this.prompterText = prompterText;
    this.rotateWrap = rotateWrap;
    this.rotateWrapText = rotateWrapText;
    this.tvStatus = tvStatus;
    this.viewBottomMenu = viewBottomMenu;
    this.viewBtnAi = viewBtnAi;
    this.viewBtnBack = viewBtnBack;
    this.viewBtnCapture = viewBtnCapture;
    this.viewBtnClose = viewBtnClose;
    this.viewBtnMove = viewBtnMove;
    this.viewBtnPlay = viewBtnPlay;
    this.viewBtnReset = viewBtnReset;
    this.viewBtnReverse = viewBtnReverse;
    this.viewBtnRotate = viewBtnRotate;
    this.viewBtnScale = viewBtnScale;
    this.viewBtnScript = viewBtnScript;
    this.viewBtnSettings = viewBtnSettings;
    this.viewMain = viewMain;
    this.viewPadding = viewPadding;
    this.viewTopMenu = viewTopMenu;
  }

  @Override
  @NonNull
  public RotateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatViewMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout parameters from a parent and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatViewMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the parent only supplies layout parameters.
    // Attaching is done by the explicit addView, which throws NullPointerException when
    // attachToParent is true but parent is null.
    View root = inflater.inflate(ResourceIds.LayoutIds.float_view_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatViewMainLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching and breaks out on null, so after a break id
    // holds exactly the missing view's id. Checks run top to bottom, so when several views are
    // absent only the first one in this order is reported.
    missingId: {
      id = ResourceIds.ViewIds.content_wrap;
      // findChildViewById is generic and takes its target type from this assignment. A view that
      // exists under this id but has another class therefore fails here with ClassCastException,
      // not with the missing-view message.
      RelativeLayout contentWrap = ViewBindings.findChildViewById(rootView, id);
      if (contentWrap == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.fix_layout;
      RelativeLayout fixLayout = ViewBindings.findChildViewById(rootView, id);
      if (fixLayout == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.iv_btn_ai;
      ImageView ivBtnAi = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnAi == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.iv_btn_move;
      ImageView ivBtnMove = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnMove == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.iv_btn_play;
      ImageView ivBtnPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnPlay == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.iv_btn_script;
      ImageView ivBtnScript = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnScript == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.prompter_text;
      PrompterText prompterText = ViewBindings.findChildViewById(rootView, id);
      if (prompterText == null) {
        break missingId;
      }

      // No null check is needed: the wrapper is the root view itself, obtained by a cast instead
      // of a search, so a root of any other class throws ClassCastException.
      RotateLayout rotateWrap = (RotateLayout) rootView;

      id = ResourceIds.ViewIds.rotate_wrap_text;
      RotateLayout rotateWrapText = ViewBindings.findChildViewById(rootView, id);
      if (rotateWrapText == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.view_bottom_menu;
      ConstraintLayout viewBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomMenu == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.view_btn_ai;
      LinearLayout viewBtnAi = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnAi == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.view_btn_back;
      LinearLayout viewBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnBack == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.view_btn_capture;
      LinearLayout viewBtnCapture = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnCapture == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.view_btn_close;
      LinearLayout viewBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnClose == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.view_btn_move;
      LinearLayout viewBtnMove = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnMove == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.view_btn_play;
      LinearLayout viewBtnPlay = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnPlay == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.view_btn_reset;
      LinearLayout viewBtnReset = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnReset == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.view_btn_reverse;
      LinearLayout viewBtnReverse = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnReverse == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.view_btn_rotate;
      LinearLayout viewBtnRotate = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnRotate == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.view_btn_scale;
      LinearLayout viewBtnScale = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnScale == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.view_btn_script;
      LinearLayout viewBtnScript = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnScript == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.view_btn_settings;
      LinearLayout viewBtnSettings = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnSettings == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.view_main;
      RelativeLayout viewMain = ViewBindings.findChildViewById(rootView, id);
      if (viewMain == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.view_padding;
      LinearLayout viewPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewPadding == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.view_top_menu;
      ConstraintLayout viewTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (viewTopMenu == null) {
        break missingId;
      }

      // Arguments are positional and many share a type, so their order must match the constructor
      // exactly. The first argument and rotateWrap are the same object because of the earlier
      // cast.
      return new FloatViewMainLayoutBinding((RotateLayout) rootView, contentWrap, fixLayout, ivBtnAi,
          ivBtnMove, ivBtnPlay, ivBtnScript, prompterText, rotateWrap, rotateWrapText, tvStatus,
          viewBottomMenu, viewBtnAi, viewBtnBack, viewBtnCapture, viewBtnClose, viewBtnMove,
          viewBtnPlay, viewBtnReset, viewBtnReverse, viewBtnRotate, viewBtnScale, viewBtnScript,
          viewBtnSettings, viewMain, viewPadding, viewTopMenu);
    }
    // Reached only through a break. getResourceName converts the numeric id into its
    // package:type/entry resource name, so the message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
