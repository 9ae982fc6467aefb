/*
 * Holds typed references to the views of the activity_picture layout: a RelativeLayout root and
 * eleven children, among them a camera PreviewView, flash, record, switch and capture buttons, a
 * chronometer and a focus image. Both inflate methods build the view tree and hand its root to
 * bind, which also works on a tree that already exists. bind resolves every child by id before the
 * private constructor runs, so a returned binding never holds a null view. A missing child ends in
 * an exception instead of a partly filled binding.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class ActivityPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button autoFlash;

  @NonNull
  public final LinearLayout buttonLine;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final Button closeFlash;

  @NonNull
  public final ImageView focusImage;

  @NonNull
  public final Button openFlash;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final Button startRecord;

  @NonNull
  public final Button stopRecord;

  @NonNull
  public final Button switchCamera;

  @NonNull
  public final Button takePicture;

  /**
   * Private, so instances come only from bind, and only after all eleven children have been found
   * non-null.
   */
  private ActivityPictureBinding(@NonNull RelativeLayout rootView, @NonNull Button autoFlash,
      @NonNull LinearLayout buttonLine, @NonNull Chronometer chronometer,
      @NonNull Button closeFlash, @NonNull ImageView focusImage, @NonNull Button openFlash,
      @NonNull PreviewView previewView, @NonNull Button startRecord, @NonNull Button stopRecord,
      @NonNull Button switchCamera, @NonNull Button takePicture) {
    this.rootView = rootView;
    this.autoFlash = autoFlash;
    this.buttonLine = buttonLine;
    this.chronometer = chronometer;
    this.closeFlash = closeFlash;
    this.focusImage = focusImage;
    this.openFlash = openFlash;
    this.previewView = previewView;
    this.startRecord = startRecord;
    this.stopRecord = stopRecord;
    this.switchCamera = switchCamera;
    this.takePicture = takePicture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout params from a parent and
    // layout_* attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it. Attaching is always
    // left to the next step, so the inflater never attaches by itself.
    View root = inflater.inflate(R.layout.activity_picture, parent, false);
    if (attachToParent) {
      // With attachToParent true the root is added as the parent's last child, so the caller must
      // supply a non-null parent in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureBinding bind(@NonNull View rootView) {
    // Look up each required child view in turn; stop at the first one that is missing.
    int id;
    // For example, if chronometer is absent, autoFlash and buttonLine are found, id is left at
    // R.id.chronometer, and the break skips closeFlash and every later lookup. The exception then
    // names chronometer.
    missingId: {
      id = R.id.autoFlash;
      Button autoFlash = ViewBindings.findChildViewById(rootView, id);
      if (autoFlash == null) {
        break missingId;
      }

      id = R.id.buttonLine;
      LinearLayout buttonLine = ViewBindings.findChildViewById(rootView, id);
      if (buttonLine == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.closeFlash;
      Button closeFlash = ViewBindings.findChildViewById(rootView, id);
      if (closeFlash == null) {
        break missingId;
      }

      id = R.id.focusImage;
      ImageView focusImage = ViewBindings.findChildViewById(rootView, id);
      if (focusImage == null) {
        break missingId;
      }

      id = R.id.openFlash;
      Button openFlash = ViewBindings.findChildViewById(rootView, id);
      if (openFlash == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.startRecord;
      Button startRecord = ViewBindings.findChildViewById(rootView, id);
      if (startRecord == null) {
        break missingId;
      }

      id = R.id.stopRecord;
      Button stopRecord = ViewBindings.findChildViewById(rootView, id);
      if (stopRecord == null) {
        break missingId;
      }

      id = R.id.switchCamera;
      Button switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.takePicture;
      Button takePicture = ViewBindings.findChildViewById(rootView, id);
      if (takePicture == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing child is reported before a
      // wrong root type would be.
      return new ActivityPictureBinding((RelativeLayout) rootView, autoFlash, buttonLine,
          chronometer, closeFlash, focusImage, openFlash, previewView, startRecord, stopRecord,
          switchCamera, takePicture);
    }
    // id still holds the id of the failed lookup because each step sets it before searching.
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
