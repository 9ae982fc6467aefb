/*
 * Holds typed references to the root ConstraintLayout of the flash_msg_fragment layout and to
 * eleven child views that have IDs. inflate creates the view tree and passes it to bind. bind
 * looks up each child by ID in a fixed order and builds the holder only when every one is found;
 * otherwise it throws with the resource name of the first missing ID.
 */
package com.evroren.prompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evroren.prompter.ResourceIds;

public final class FlashMsgFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnFont;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etText;

  @NonNull
  public final GridView gvFontColor;

  @NonNull
  public final GridView gvShowDuration;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SeekBar sbFontSize;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final LinearLayout viewPara;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private FlashMsgFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnFont,
      @NonNull Button btnSend, @NonNull EditText etText, @NonNull GridView gvFontColor,
      @NonNull GridView gvShowDuration, @NonNull RecyclerView recyclerview,
      @NonNull SeekBar sbFontSize, @NonNull TextView tvContent, @NonNull TextView tvFontSize,
      @NonNull TextView tvStatus, @NonNull LinearLayout viewPara) {
    this.rootView = rootView;
    this.btnFont = btnFont;
    this.btnSend = btnSend;
    this.etText = etText;
    this.gvFontColor = gvFontColor;
    this.gvShowDuration = gvShowDuration;
    this.recyclerview = recyclerview;
    this.sbFontSize = sbFontSize;
    this.tvContent = tvContent;
    this.tvFontSize = tvFontSize;
    this.tvStatus = tvStatus;
    this.viewPara = viewPara;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashMsgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashMsgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so layout params come from parent, then added by hand;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(ResourceIds.LayoutIds.flash_msg_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashMsgFragmentBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so when a lookup fails and the block is left, it
    // names the view that was not found.
    int id;
    // Leaving this labelled block with break skips the constructor call and falls through to the
    // error below.
    missingId: {
      id = ResourceIds.ViewIds.btn_font;
      // Searches below rootView; a view that exists but has another type makes the assignment
      // throw ClassCastException instead of returning null.
      ImageButton btnFont = ViewBindings.findChildViewById(rootView, id);
      if (btnFont == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.gv_font_color;
      GridView gvFontColor = ViewBindings.findChildViewById(rootView, id);
      if (gvFontColor == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.gv_show_duration;
      GridView gvShowDuration = ViewBindings.findChildViewById(rootView, id);
      if (gvShowDuration == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.sb_font_size;
      SeekBar sbFontSize = ViewBindings.findChildViewById(rootView, id);
      if (sbFontSize == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_font_size;
      TextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.view_para;
      LinearLayout viewPara = ViewBindings.findChildViewById(rootView, id);
      if (viewPara == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new FlashMsgFragmentBinding((ConstraintLayout) rootView, btnFont, btnSend, etText,
          gvFontColor, gvShowDuration, recyclerview, sbFontSize, tvContent, tvFontSize, tvStatus,
          viewPara);
    }
    // For example, if tv_status is absent but all earlier views exist, id still holds tv_status,
    // and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
