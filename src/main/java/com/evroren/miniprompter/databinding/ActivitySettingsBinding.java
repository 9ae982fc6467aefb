/*
 * Holds typed references into the activity_settings layout: a Button, a TextView and seven
 * RelativeLayout rows under a CoordinatorLayout root. Instances come only from bind, called either
 * directly or after one of the inflate overloads has inflated the layout. bind checks nine ids in
 * a fixed order and builds the object only when all nine are present. The first absent id stops
 * the search and is reported by name in a NullPointerException.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final Button btLogout;

  @NonNull
  public final TextView tvBeian;

  @NonNull
  public final RelativeLayout viewAccountSafety;

  @NonNull
  public final RelativeLayout viewCollectedPrivacy;

  @NonNull
  public final RelativeLayout viewCopyDb;

  @NonNull
  public final RelativeLayout viewPrivacy;

  @NonNull
  public final RelativeLayout viewProtocol;

  @NonNull
  public final RelativeLayout viewThirdParty;

  @NonNull
  public final RelativeLayout viewThirdPartyShare;

  /**
   * Private; bind passes views it has already checked to be non-null, in the same order as the
   * fields.
   */
  private ActivitySettingsBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btLogout,
      @NonNull TextView tvBeian, @NonNull RelativeLayout viewAccountSafety,
      @NonNull RelativeLayout viewCollectedPrivacy, @NonNull RelativeLayout viewCopyDb,
      @NonNull RelativeLayout viewPrivacy, @NonNull RelativeLayout viewProtocol,
      @NonNull RelativeLayout viewThirdParty, @NonNull RelativeLayout viewThirdPartyShare) {
    this.root = rootView;
    this.btLogout = btLogout;
    this.tvBeian = tvBeian;
    this.viewAccountSafety = viewAccountSafety;
    this.viewCollectedPrivacy = viewCollectedPrivacy;
    this.viewCopyDb = viewCopyDb;
    this.viewPrivacy = viewPrivacy;
    this.viewProtocol = viewProtocol;
    this.viewThirdParty = viewThirdParty;
    this.viewThirdPartyShare = viewThirdPartyShare;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is returned detached and its layout_
    // attributes are not turned into parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The label lets any failed lookup jump past the return to the error path, with id still
    // holding the id that failed.
    missingId: {
      // The order of these assignments decides which id is reported: if bt_logout and view_copy_db
      // are both missing, only bt_logout is named.
      id = R.id.bt_logout;
      Button btLogout = ViewBindings.findChildViewById(rootView, id);
      if (btLogout == null) {
        break missingId;
      }

      id = R.id.tv_beian;
      TextView tvBeian = ViewBindings.findChildViewById(rootView, id);
      if (tvBeian == null) {
        break missingId;
      }

      id = R.id.view_account_safety;
      RelativeLayout viewAccountSafety = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountSafety == null) {
        break missingId;
      }

      id = R.id.view_collected_privacy;
      RelativeLayout viewCollectedPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (viewCollectedPrivacy == null) {
        break missingId;
      }

      id = R.id.view_copy_db;
      RelativeLayout viewCopyDb = ViewBindings.findChildViewById(rootView, id);
      if (viewCopyDb == null) {
        break missingId;
      }

      id = R.id.view_privacy;
      RelativeLayout viewPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (viewPrivacy == null) {
        break missingId;
      }

      id = R.id.view_protocol;
      RelativeLayout viewProtocol = ViewBindings.findChildViewById(rootView, id);
      if (viewProtocol == null) {
        break missingId;
      }

      id = R.id.view_third_party;
      RelativeLayout viewThirdParty = ViewBindings.findChildViewById(rootView, id);
      if (viewThirdParty == null) {
        break missingId;
      }

      id = R.id.view_third_party_share;
      RelativeLayout viewThirdPartyShare = ViewBindings.findChildViewById(rootView, id);
      if (viewThirdPartyShare == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new ActivitySettingsBinding((CoordinatorLayout) rootView, btLogout, tvBeian,
          viewAccountSafety, viewCollectedPrivacy, viewCopyDb, viewPrivacy, viewProtocol,
          viewThirdParty, viewThirdPartyShare);
    }
    // getResourceName gives the full package:id/name form, and throws Resources.NotFoundException
    // for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
