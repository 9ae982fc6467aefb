/*
 * Gives typed access to the views of the edit_script_fragment layout, whose root is a
 * ConstraintLayout: an import control, two file buttons, title and text EditTexts, a FrameLayout,
 * a FlowLayout and four TextViews. inflate inflates the layout detached and passes the root to
 * bind, attaching it afterwards only on request. bind resolves all eleven children in a fixed
 * order before building the object. If any lookup fails, it throws with that child's resource
 * name, so no field of a returned binding is null.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.internal.FlowLayout;
import com.evroren.miniprompter.R;

public final class EditScriptFragmentBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Although named like a button, this reference is typed as a LinearLayout, and bind casts the
   * found view to that type.
   */
  @NonNull
  public final LinearLayout btnImport;

  @NonNull
  public final Button btnOpenAudioFile;

  @NonNull
  public final Button btnOpenVideoFile;

  @NonNull
  public final EditText etText;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final FrameLayout flAi;

  @NonNull
  public final FlowLayout flContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentLen;

  @NonNull
  public final TextView tvEditTag;

  @NonNull
  public final TextView tvTitle;

  private EditScriptFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnImport, @NonNull Button btnOpenAudioFile,
      @NonNull Button btnOpenVideoFile, @NonNull EditText etText, @NonNull EditText etTitle,
      @NonNull FrameLayout flAi, @NonNull FlowLayout flContent, @NonNull TextView tvContent,
      @NonNull TextView tvContentLen, @NonNull TextView tvEditTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnImport = btnImport;
    this.btnOpenAudioFile = btnOpenAudioFile;
    this.btnOpenVideoFile = btnOpenVideoFile;
    this.etText = etText;
    this.etTitle = etTitle;
    this.flAi = flAi;
    this.flContent = flContent;
    this.tvContent = tvContent;
    this.tvContentLen = tvContentLen;
    this.tvEditTag = tvEditTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditScriptFragmentBinding bind(@NonNull View view) {
    int id;
    // Every lookup that returns null breaks out of this labelled block, and id then still holds
    // the id that failed. Example: with all views up to et_title present and fl_ai absent, the
    // message names fl_ai and the four remaining ids are never searched.
    missingId: {
      id = R.id.btn_import;
      // findChildViewById is generic, so the declared variable type is the check: a view of some
      // other class under this id throws ClassCastException here, not the missing-view exception.
      LinearLayout btnImport = ViewBindings.findChildViewById(view, id);
      if (btnImport == null) {
        break missingId;
      }

      id = R.id.btn_open_audio_file;
      Button btnOpenAudioFile = ViewBindings.findChildViewById(view, id);
      if (btnOpenAudioFile == null) {
        break missingId;
      }

      id = R.id.btn_open_video_file;
      Button btnOpenVideoFile = ViewBindings.findChildViewById(view, id);
      if (btnOpenVideoFile == null) {
        break missingId;
      }

      id = R.id.et_text;
      EditText etText = ViewBindings.findChildViewById(view, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(view, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.fl_ai;
      FrameLayout flAi = ViewBindings.findChildViewById(view, id);
      if (flAi == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FlowLayout flContent = ViewBindings.findChildViewById(view, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(view, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_len;
      TextView tvContentLen = ViewBindings.findChildViewById(view, id);
      if (tvContentLen == null) {
        break missingId;
      }

      id = R.id.tv_edit_tag;
      TextView tvEditTag = ViewBindings.findChildViewById(view, id);
      if (tvEditTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(view, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven children were found; the passed view itself must be a
      // ConstraintLayout or this cast fails.
      return new EditScriptFragmentBinding((ConstraintLayout) view, btnImport, btnOpenAudioFile,
          btnOpenVideoFile, etText, etTitle, flAi, flContent, tvContent, tvContentLen, tvEditTag,
          tvTitle);
    }
    String missingId = view.getResources().getResourceName(id);
    // getResourceName turns the failed numeric id back into its resource name, so the message
    // identifies the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EditScriptFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditScriptFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root rather than the parent, which bind needs; the
    // parent, when given, still supplies fitting layout params.
    View root = inflater.inflate(R.layout.edit_script_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent would fail here, so the two arguments must agree.
      parent.addView(root);
    }
    return bind(root);
  }
}
