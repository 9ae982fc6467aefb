/*
 * Gives direct, typed access to every view in the float_bottom_settings layout so callers never
 * repeat id lookups. Both inflate overloads build the layout and pass its root to bind, which
 * looks up each required child by id in a fixed order. bind stops at the first one absent and
 * otherwise hands all of them to the private constructor. The root must be a RotateLayout; that
 * one object is returned by getRoot and also exposed as rotateWrap. Every field is final and set
 * once, so a binding never changes after it is built.
 */
package com.evroren.prompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.prompter.R;
import com.evroren.prompter.widget.RotateLayout;

public final class FloatBottomSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose RotateLayout return type spares callers a
   * cast from View.
   */
  @NonNull
  private final RotateLayout rootView;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPadDown;

  @NonNull
  public final ImageButton btnPadLeft;

  @NonNull
  public final ImageButton btnPadRight;

  @NonNull
  public final ImageButton btnPadUp;

  @NonNull
  public final ImageButton btnPrevious;

  @NonNull
  public final CheckBox cbPlay;

  @NonNull
  public final RelativeLayout contentWrap;

  @NonNull
  public final RelativeLayout fixLayout;

  @NonNull
  public final GridView gvCurLineColor;

  @NonNull
  public final GridView gvFontColor;

  @NonNull
  public final ImageView ivHide;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RadioButton rbLineScroll;

  @NonNull
  public final RadioButton rbLineStay;

  @NonNull
  public final RadioGroup rgGroupMode;

  /**
   * The same object as the root, not a child: bind casts the root instead of looking it up.
   */
  @NonNull
  public final RotateLayout rotateWrap;

  @NonNull
  public final SeekBar sbBgTrans;

  @NonNull
  public final SeekBar sbFontSize;

  @NonNull
  public final SeekBar sbSpeed;

  @NonNull
  public final Switch swKeyboard;

  @NonNull
  public final TextView tvBgTrans;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvHowKeyboard;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewBgTrans;

  @NonNull
  public final LinearLayout viewCurLineColor;

  @NonNull
  public final RelativeLayout viewTitle;

  @NonNull
  public final RelativeLayout viewTouchPad;

  /**
   * Private, so bind is the only way to create an instance and every argument has already passed a
   * non-null check there.
   */
  private FloatBottomSettingsBinding(@NonNull RotateLayout rootView, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnPadDown, @NonNull ImageButton btnPadLeft,
      @NonNull ImageButton btnPadRight, @NonNull ImageButton btnPadUp,
      @NonNull ImageButton btnPrevious, @NonNull CheckBox cbPlay,
      @NonNull RelativeLayout contentWrap, @NonNull RelativeLayout fixLayout,
      @NonNull GridView gvCurLineColor, @NonNull GridView gvFontColor, @NonNull ImageView ivHide,
      @NonNull LinearLayout layout, @NonNull RadioButton rbLineScroll,
      @NonNull RadioButton rbLineStay, @NonNull RadioGroup rgGroupMode,
      @NonNull RotateLayout rotateWrap, @NonNull SeekBar sbBgTrans, @NonNull SeekBar sbFontSize,
      @NonNull SeekBar sbSpeed, @NonNull Switch swKeyboard, @NonNull TextView tvBgTrans,
      @NonNull TextView tvFontSize, @NonNull TextView tvHowKeyboard, @NonNull TextView tvSpeed,
      @NonNull TextView tvTitle, @NonNull LinearLayout viewBgTrans,
      @NonNull LinearLayout viewCurLineColor, @NonNull RelativeLayout viewTitle,
      @NonNull RelativeLayout viewTouchPad) {
    // No null checks happen here; the @NonNull contract on each field holds only because bind
    // rejects a missing view before calling this.
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPadDown = btnPadDown;
    this.btnPadLeft = btnPadLeft;
    this.btnPadRight = btnPadRight;
    this.btnPadUp = btnPadUp;
    this.btnPrevious = btnPrevious;
    this.cbPlay = cbPlay;
    this.contentWrap = contentWrap;
    this.fixLayout = fixLayout;
    this.gvCurLineColor = gvCurLineColor;
    this.gvFontColor = gvFontColor;
    this.ivHide = ivHide;
    this.layout = layout;
    this.rbLineScroll = rbLineScroll;
    this.rbLineStay = rbLineStay;
    this.rgGroupMode = rgGroupMode;
    this.rotateWrap = rotateWrap;
    this.sbBgTrans = sbBgTrans;
    this.sbFontSize = sbFontSize;
    this.sbSpeed = sbSpeed;
    this.swKeyboard = swKeyboard;
    this.tvBgTrans = tvBgTrans;
    this.tvFontSize = tvFontSize;
    this.tvHowKeyboard = tvHowKeyboard;
    this.tvSpeed = tvSpeed;
    this.tvTitle = tvTitle;
    this.viewBgTrans = viewBgTrans;
    this.viewCurLineColor = viewCurLineColor;
    this.viewTitle = viewTitle;
    this.viewTouchPad = viewTouchPad;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RotateLayout, since bind has already
   * cast the root to that type.
   */
  @Override
  @NonNull
  public RotateLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the inflated root gets no layout params from a
   * parent and the caller must place it.
   */
  @NonNull
  public static FloatBottomSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatBottomSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // parent; passing parent still lets it build layout params that suit that parent.
    View root = inflater.inflate(R.layout.float_bottom_settings, parent, false);
    // Attaching is done by hand before bind runs, so a bind failure leaves the view already added
    // to parent; attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of float_bottom_settings: a RotateLayout holding every required id
   * below it. A missing id throws NullPointerException; a non-RotateLayout root throws
   * ClassCastException when the cast is reached.
   */
  @NonNull
  public static FloatBottomSettingsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id of the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the throw below; only a run
    // where every lookup succeeds reaches the return inside it.
    missingId: {
      id = R.id.btn_next;
      // findChildViewById searches the views beneath rootView, not rootView itself, which is why
      // the root is never fetched by id here.
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_pad_down;
      ImageButton btnPadDown = ViewBindings.findChildViewById(rootView, id);
      if (btnPadDown == null) {
        break missingId;
      }

      id = R.id.btn_pad_left;
      ImageButton btnPadLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnPadLeft == null) {
        break missingId;
      }

      id = R.id.btn_pad_right;
      ImageButton btnPadRight = ViewBindings.findChildViewById(rootView, id);
      if (btnPadRight == null) {
        break missingId;
      }

      id = R.id.btn_pad_up;
      ImageButton btnPadUp = ViewBindings.findChildViewById(rootView, id);
      if (btnPadUp == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      ImageButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.cb_play;
      CheckBox cbPlay = ViewBindings.findChildViewById(rootView, id);
      if (cbPlay == null) {
        break missingId;
      }

      id = R.id.content_wrap;
      RelativeLayout contentWrap = ViewBindings.findChildViewById(rootView, id);
      if (contentWrap == null) {
        break missingId;
      }

      id = R.id.fix_layout;
      RelativeLayout fixLayout = ViewBindings.findChildViewById(rootView, id);
      if (fixLayout == null) {
        break missingId;
      }

      id = R.id.gv_cur_line_color;
      GridView gvCurLineColor = ViewBindings.findChildViewById(rootView, id);
      if (gvCurLineColor == null) {
        break missingId;
      }

      id = R.id.gv_font_color;
      GridView gvFontColor = ViewBindings.findChildViewById(rootView, id);
      if (gvFontColor == null) {
        break missingId;
      }

      id = R.id.iv_hide;
      ImageView ivHide = ViewBindings.findChildViewById(rootView, id);
      if (ivHide == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.rb_line_scroll;
      RadioButton rbLineScroll = ViewBindings.findChildViewById(rootView, id);
      if (rbLineScroll == null) {
        break missingId;
      }

      id = R.id.rb_line_stay;
      RadioButton rbLineStay = ViewBindings.findChildViewById(rootView, id);
      if (rbLineStay == null) {
        break missingId;
      }

      id = R.id.rg_group_mode;
      RadioGroup rgGroupMode = ViewBindings.findChildViewById(rootView, id);
      if (rgGroupMode == null) {
        break missingId;
      }

      // The root cannot be found by id, so it is cast instead; with a non-RotateLayout root and
      // all 16 earlier views present, this throws ClassCastException before the 13 later ids are
      // checked.
      RotateLayout rotateWrap = (RotateLayout) rootView;

      id = R.id.sb_bg_trans;
      SeekBar sbBgTrans = ViewBindings.findChildViewById(rootView, id);
      if (sbBgTrans == null) {
        break missingId;
      }

      id = R.id.sb_font_size;
      SeekBar sbFontSize = ViewBindings.findChildViewById(rootView, id);
      if (sbFontSize == null) {
        break missingId;
      }

      id = R.id.sb_speed;
      SeekBar sbSpeed = ViewBindings.findChildViewById(rootView, id);
      if (sbSpeed == null) {
        break missingId;
      }

      id = R.id.sw_keyboard;
      Switch swKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (swKeyboard == null) {
        break missingId;
      }

      id = R.id.tv_bg_trans;
      TextView tvBgTrans = ViewBindings.findChildViewById(rootView, id);
      if (tvBgTrans == null) {
        break missingId;
      }

      id = R.id.tv_font_size;
      TextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = R.id.tv_how_keyboard;
      TextView tvHowKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (tvHowKeyboard == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg_trans;
      LinearLayout viewBgTrans = ViewBindings.findChildViewById(rootView, id);
      if (viewBgTrans == null) {
        break missingId;
      }

      id = R.id.view_cur_line_color;
      LinearLayout viewCurLineColor = ViewBindings.findChildViewById(rootView, id);
      if (viewCurLineColor == null) {
        break missingId;
      }

      id = R.id.view_title;
      RelativeLayout viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.view_touch_pad;
      RelativeLayout viewTouchPad = ViewBindings.findChildViewById(rootView, id);
      if (viewTouchPad == null) {
        break missingId;
      }

      // Reached only after all 29 lookups succeed; the root is passed twice, once as rootView and
      // once as rotateWrap.
      return new FloatBottomSettingsBinding((RotateLayout) rootView, btnNext, btnPadDown,
          btnPadLeft, btnPadRight, btnPadUp, btnPrevious, cbPlay, contentWrap, fixLayout,
          gvCurLineColor, gvFontColor, ivHide, layout, rbLineScroll, rbLineStay, rgGroupMode,
          rotateWrap, sbBgTrans, sbFontSize, sbSpeed, swKeyboard, tvBgTrans, tvFontSize,
          tvHowKeyboard, tvSpeed, tvTitle, viewBgTrans, viewCurLineColor, viewTitle,
          viewTouchPad);
    }
    // For example, if sb_speed is absent, id still holds R.id.sb_speed, and its full resource name
    // (package, type and entry) is appended to the message so the missing view is named exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
