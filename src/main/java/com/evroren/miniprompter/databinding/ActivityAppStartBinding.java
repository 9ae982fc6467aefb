/*
 * Binds the activity_app_start layout by taking a root, either freshly inflated or inflated
 * elsewhere, finding a RoundProgressBar, a RelativeLayout and a LinearLayout in it by id, and
 * keeping them in final fields beside the root. Both inflate overloads end in bind, so every
 * instance passes the same checks. bind stops at the first id it cannot find and throws a
 * NullPointerException naming it.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.framework.widget.RoundProgressBar;
import com.evroren.miniprompter.R;

public final class ActivityAppStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundProgressBar progressBar;

  @NonNull
  public final RelativeLayout viewCountDownTimer;

  @NonNull
  public final LinearLayout viewLogo;

  private ActivityAppStartBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundProgressBar progressBar, @NonNull RelativeLayout viewCountDownTimer,
      @NonNull LinearLayout viewLogo) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.viewCountDownTimer = viewCountDownTimer;
    this.viewLogo = viewLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it; attachToRoot
    // stays false so the returned view is the layout's own root, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_app_start, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppStartBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the id that came back null; the
    // label lets every failed check jump to the shared error path.
    missingId: {
      id = R.id.prograssbar;
      RoundProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.view_countDownTimer;
      RelativeLayout viewCountDownTimer = ViewBindings.findChildViewById(rootView, id);
      if (viewCountDownTimer == null) {
        break missingId;
      }

      id = R.id.view_logo;
      LinearLayout viewLogo = ViewBindings.findChildViewById(rootView, id);
      if (viewLogo == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException here rather than the missing-view error.
      return new ActivityAppStartBinding((RelativeLayout) rootView, progressBar,
          viewCountDownTimer, viewLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
