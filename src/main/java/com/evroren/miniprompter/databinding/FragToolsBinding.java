/*
 * Binds the frag_tools layout: eight child views and the LinearLayout root become public typed
 * fields, filled once by bind and never changed afterwards. Both inflate overloads build the view
 * tree and then pass its root to bind, which also accepts a tree the caller inflated elsewhere.
 * Only bind can create an instance, and it does so only after every lookup has returned non-null.
 * A missing view ends binding with an exception, so no half-filled binding is ever returned.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class FragToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDelFriend;

  @NonNull
  public final TextView tvSubDelFriend;

  @NonNull
  public final TextView tvSubSuggestion;

  @NonNull
  public final TextView tvSubtitle2DelFriendFuns;

  @NonNull
  public final TextView tvSubtitle2Suggestion;

  @NonNull
  public final TextView tvSuggestion;

  @NonNull
  public final RelativeLayout viewFeedback;

  @NonNull
  public final RelativeLayout viewShareToFriends;

  private FragToolsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDelFriend,
      @NonNull TextView tvSubDelFriend, @NonNull TextView tvSubSuggestion,
      @NonNull TextView tvSubtitle2DelFriendFuns, @NonNull TextView tvSubtitle2Suggestion,
      @NonNull TextView tvSuggestion, @NonNull RelativeLayout viewFeedback,
      @NonNull RelativeLayout viewShareToFriends) {
    this.rootView = rootView;
    this.tvDelFriend = tvDelFriend;
    this.tvSubDelFriend = tvSubDelFriend;
    this.tvSubSuggestion = tvSubSuggestion;
    this.tvSubtitle2DelFriendFuns = tvSubtitle2DelFriendFuns;
    this.tvSubtitle2Suggestion = tvSubtitle2Suggestion;
    this.tvSuggestion = tvSuggestion;
    this.viewFeedback = viewFeedback;
    this.viewShareToFriends = viewShareToFriends;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root unattached and without parent-derived LayoutParams, so the
    // caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when the caller wants attaching, because inflating with attach
    // true would return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.frag_tools, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragToolsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, so the failing id is reported below.
    int id;
    // id is assigned before each lookup, so on leaving the block it still names the view that was
    // not found; for example, if tv_subtitle2_suggestion is absent, id holds
    // R.id.tv_subtitle2_suggestion and the four views already found are dropped.
    missingId: {
      id = R.id.tv_del_friend;
      TextView tvDelFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvDelFriend == null) {
        break missingId;
      }

      id = R.id.tv_sub_del_friend;
      TextView tvSubDelFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDelFriend == null) {
        break missingId;
      }

      id = R.id.tv_sub_suggestion;
      TextView tvSubSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSubSuggestion == null) {
        break missingId;
      }

      id = R.id.tv_subtitle2_del_friend_funs;
      TextView tvSubtitle2DelFriendFuns = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle2DelFriendFuns == null) {
        break missingId;
      }

      id = R.id.tv_subtitle2_suggestion;
      TextView tvSubtitle2Suggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle2Suggestion == null) {
        break missingId;
      }

      id = R.id.tv_suggestion;
      TextView tvSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestion == null) {
        break missingId;
      }

      id = R.id.view_feedback;
      RelativeLayout viewFeedback = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedback == null) {
        break missingId;
      }

      id = R.id.view_share_to_friends;
      RelativeLayout viewShareToFriends = ViewBindings.findChildViewById(rootView, id);
      if (viewShareToFriends == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragToolsBinding((LinearLayout) rootView, tvDelFriend, tvSubDelFriend,
          tvSubSuggestion, tvSubtitle2DelFriendFuns, tvSubtitle2Suggestion, tvSuggestion,
          viewFeedback, viewShareToFriends);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // id as text rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
