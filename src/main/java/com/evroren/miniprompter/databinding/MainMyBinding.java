/*
 * Binds the main_my layout to typed fields. inflate builds the view tree and hands its root to
 * bind, which looks up 47 child views by ID in a fixed order. Only if every one is found does bind
 * pass them, with the root, to the private constructor. The instance then exposes each view as a
 * final field and the root through getRoot, so callers never repeat the lookups. A missing view
 * stops bind at the first failed lookup and becomes the exception message; a root that is not a
 * CoordinatorLayout fails at the final cast.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

/**
 * Instances are fixed holders: every field is final and set once from bind's results, so a binding
 * keeps pointing at the same view objects for as long as the caller holds it.
 */
public final class MainMyBinding implements ViewBinding {
    /**
     * Typed CoordinatorLayout because bind casts the view it receives to that class; getRoot hands
     * back this same object.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * The only Button among the bound views; bind finds and checks it first, so a layout without
     * it fails before any other lookup.
     */
    @NonNull
    public final Button btOpenVip;

    /**
     * Image fields mostly come in pairs, an ivX and an ivXArrow, both plain ImageView; bind looks
     * up each pair back to back, in the same order as these declarations.
     */
    @NonNull
    public final ImageView ivHelp;

    @NonNull
    public final ImageView ivHelpArrow;

    @NonNull
    public final ImageView ivInviteFriends;

    @NonNull
    public final ImageView ivInviteFriendsArrow;

    @NonNull
    public final ImageView ivMyOrder;

    @NonNull
    public final ImageView ivMyOrderArrow;

    @NonNull
    public final ImageView ivMyVip;

    @NonNull
    public final ImageView ivMyVipArrow;

    @NonNull
    public final ImageView ivOpenVip;

    @NonNull
    public final ImageView ivOpenVipArrow;

    @NonNull
    public final ImageView ivPowerOptimize;

    @NonNull
    public final ImageView ivPowerOptimizeArrow;

    @NonNull
    public final ImageView ivResetParam;

    @NonNull
    public final ImageView ivResetParamArrow;

    @NonNull
    public final ImageView ivService;

    @NonNull
    public final ImageView ivServiceArrow;

    @NonNull
    public final ImageView ivUpdate;

    @NonNull
    public final ImageView ivUpdateArrow;

    /**
     * ivVip and ivVipType have no arrow partner, unlike the pairs above, but they are still
     * required, so removing either ID from main_my makes bind throw.
     */
    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final ImageView ivVipType;

    /**
     * Declared LinearLayout, while rlMenuCardActivation and rlMenuService are RelativeLayout
     * despite the shared prefix. Each field type must match the container used for that ID in
     * main_my, because a mismatch shows up as a ClassCastException at the assignment in bind
     * rather than as the missing-view exception.
     */
    @NonNull
    public final LinearLayout rlInviteFriends;

    @NonNull
    public final RelativeLayout rlMenuCardActivation;

    @NonNull
    public final LinearLayout rlMenuMyOrder;

    @NonNull
    public final LinearLayout rlMenuMyVip;

    @NonNull
    public final RelativeLayout rlMenuService;

    /**
     * Each tv_ ID must exist and resolve to a TextView or a subclass of it; a subclass still
     * passes the cast.
     */
    @NonNull
    public final TextView tvCurversion;

    @NonNull
    public final TextView tvCurversionTitle;

    @NonNull
    public final TextView tvHelp;

    @NonNull
    public final TextView tvInviteFriends;

    @NonNull
    public final TextView tvMoreInfo;

    @NonNull
    public final TextView tvMyOrder;

    @NonNull
    public final TextView tvMyVip;

    @NonNull
    public final TextView tvOpenVip;

    /**
     * The tvPowerOptimize text views and the viewPowerOptimize containers are bound independently.
     * bind does not check that the text views sit inside those containers, only that each ID
     * exists somewhere under the root.
     */
    @NonNull
    public final TextView tvPowerOptimizeDesc;

    @NonNull
    public final TextView tvPowerOptimizeState;

    @NonNull
    public final TextView tvPowerOptimizeTitle;

    @NonNull
    public final TextView tvResetParam;

    @NonNull
    public final TextView tvService;

    @NonNull
    public final TextView tvUpdate;

    @NonNull
    public final TextView tvUsername;

    @NonNull
    public final TextView tvVipDesc;

    /**
     * Of the view-prefixed containers, all but viewPowerOptimizeTitle are RelativeLayout; that one
     * is a LinearLayout. Changing any tag in main_my means changing the declared type here, in the
     * constructor and in bind.
     */
    @NonNull
    public final RelativeLayout viewDetectUpdate;

    @NonNull
    public final RelativeLayout viewHelp;

    @NonNull
    public final RelativeLayout viewPowerOptimize;

    @NonNull
    public final LinearLayout viewPowerOptimizeTitle;

    @NonNull
    public final RelativeLayout viewResetParam;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null. The parameter order must match the argument list at the end of bind. Since most
     * parameters share the ImageView or TextView type, swapping two of the same type still
     * compiles but silently binds one field to the other's view.
     */
    private MainMyBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btOpenVip,
            @NonNull ImageView ivHelp, @NonNull ImageView ivHelpArrow,
            @NonNull ImageView ivInviteFriends,
            @NonNull ImageView ivInviteFriendsArrow, @NonNull ImageView ivMyOrder,
            @NonNull ImageView ivMyOrderArrow, @NonNull ImageView ivMyVip,
            @NonNull ImageView ivMyVipArrow,
            @NonNull ImageView ivOpenVip,
            @NonNull ImageView ivOpenVipArrow, @NonNull ImageView ivPowerOptimize,
            @NonNull ImageView ivPowerOptimizeArrow,
            @NonNull ImageView ivResetParam,
            @NonNull ImageView ivResetParamArrow, @NonNull ImageView ivService,
            @NonNull ImageView ivServiceArrow,
            @NonNull ImageView ivUpdate, @NonNull ImageView ivUpdateArrow,
            @NonNull ImageView ivVip,
            @NonNull ImageView ivVipType,
            @NonNull LinearLayout rlInviteFriends,
            @NonNull RelativeLayout rlMenuCardActivation,
            @NonNull LinearLayout rlMenuMyOrder, @NonNull LinearLayout rlMenuMyVip,
            @NonNull RelativeLayout rlMenuService,
            @NonNull TextView tvCurversion,
            @NonNull TextView tvCurversionTitle,
            @NonNull TextView tvHelp, @NonNull TextView tvInviteFriends,
            @NonNull TextView tvMoreInfo,
            @NonNull TextView tvMyOrder, @NonNull TextView tvMyVip,
            @NonNull TextView tvOpenVip,
            @NonNull TextView tvPowerOptimizeDesc,
            @NonNull TextView tvPowerOptimizeState,
            @NonNull TextView tvPowerOptimizeTitle, @NonNull TextView tvResetParam,
            @NonNull TextView tvService,
            @NonNull TextView tvUpdate,
            @NonNull TextView tvUsername, @NonNull TextView tvVipDesc,
            @NonNull RelativeLayout viewDetectUpdate,
            @NonNull RelativeLayout viewHelp,
            @NonNull RelativeLayout viewPowerOptimize, @NonNull LinearLayout viewPowerOptimizeTitle,
            @NonNull RelativeLayout viewResetParam) {
        // Plain assignments with no checks; the non-null annotations hold only because bind
        // rejects nulls before calling.
        this.rootView = rootView;
        this.btOpenVip = btOpenVip;
        this.ivHelp = ivHelp;
        this.ivHelpArrow = ivHelpArrow;
        this.ivInviteFriends = ivInviteFriends;
        this.ivInviteFriendsArrow = ivInviteFriendsArrow;
        this.ivMyOrder = ivMyOrder;
        this.ivMyOrderArrow = ivMyOrderArrow;
        this.ivMyVip = ivMyVip;
        this.ivMyVipArrow = ivMyVipArrow;
        this.ivOpenVip = ivOpenVip;
        this.ivOpenVipArrow = ivOpenVipArrow;
        this.ivPowerOptimize = ivPowerOptimize;
        this.ivPowerOptimizeArrow = ivPowerOptimizeArrow;
        this.ivResetParam = ivResetParam;
        this.ivResetParamArrow = ivResetParamArrow;
        this.ivService = ivService;
        this.ivServiceArrow = ivServiceArrow;
        this.ivUpdate = ivUpdate;
        this.ivUpdateArrow = ivUpdateArrow;
        this.ivVip = ivVip;
        this.ivVipType = ivVipType;
        this.rlInviteFriends = rlInviteFriends;
        this.rlMenuCardActivation = rlMenuCardActivation;
        this.rlMenuMyOrder = rlMenuMyOrder;
        this.rlMenuMyVip = rlMenuMyVip;
        this.rlMenuService = rlMenuService;
        this.tvCurversion = tvCurversion;
        this.tvCurversionTitle = tvCurversionTitle;
        this.tvHelp = tvHelp;
        this.tvInviteFriends = tvInviteFriends;
        this.tvMoreInfo = tvMoreInfo;
        this.tvMyOrder = tvMyOrder;
        this.tvMyVip = tvMyVip;
        this.tvOpenVip = tvOpenVip;
        this.tvPowerOptimizeDesc = tvPowerOptimizeDesc;
        this.tvPowerOptimizeState = tvPowerOptimizeState;
        this.tvPowerOptimizeTitle = tvPowerOptimizeTitle;
        this.tvResetParam = tvResetParam;
        this.tvService = tvService;
        this.tvUpdate = tvUpdate;
        this.tvUsername = tvUsername;
        this.tvVipDesc = tvVipDesc;
        this.viewDetectUpdate = viewDetectUpdate;
        this.viewHelp = viewHelp;
        this.viewPowerOptimize = viewPowerOptimize;
        this.viewPowerOptimizeTitle = viewPowerOptimizeTitle;
        this.viewResetParam = viewResetParam;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower CoordinatorLayout return type, so callers
     * get the concrete root without a cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root is built without a container to resolve its layout_ attributes
     * against. Use the three-argument form when the view will go into a known parent.
     */
    @NonNull
    public static MainMyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainMyBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is fixed at false here so the returned view is the layout's root, which
        // bind must receive, rather than parent; a given parent still supplies layout params.
        // Attaching happens afterwards through addView, which throws if attachToParent is true but
        // parent is null.
        View root = inflater.inflate(R.layout.main_my, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view that is itself a CoordinatorLayout and whose subtree contains all 47
     * required IDs. It returns a fully populated binding or throws, with no partial result. It
     * inflates nothing, so calling it on an already inflated tree only adds lookups.
     */
    @NonNull
    public static MainMyBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID that
        // was being looked up when the failure happened.
        int id;
        // The labeled block lets each failed check leave with one break to the shared error path
        // below. Full success returns from inside the block, so the code after it runs only on
        // failure.
        missingId: {
            // Each step sets id before its lookup, and the checks run top to bottom, stopping at
            // the first null. If both iv_help and tv_help were missing, the message would name
            // iv_help, because its check comes earlier.
            id = R.id.bt_open_vip;
            Button btOpenVip = ViewBindings.findChildViewById(rootView, id);
            if (btOpenVip == null) {
                break missingId;
            }

            id = R.id.iv_help;
            ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
            if (ivHelp == null) {
                break missingId;
            }

            id = R.id.iv_help_arrow;
            ImageView ivHelpArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivHelpArrow == null) {
                break missingId;
            }

            id = R.id.iv_invite_friends;
            ImageView ivInviteFriends = ViewBindings
                    .findChildViewById(rootView, id);
            if (ivInviteFriends == null) {
                break missingId;
            }

            id = R.id.iv_invite_friends_arrow;
            ImageView ivInviteFriendsArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivInviteFriendsArrow == null) {
                break missingId;
            }

            id = R.id.iv_my_order;
            ImageView ivMyOrder = ViewBindings.findChildViewById(rootView, id);
            if (ivMyOrder == null) {
                break missingId;
            }

            id = R.id.iv_my_order_arrow;
            ImageView ivMyOrderArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivMyOrderArrow == null) {
                break missingId;
            }

            id = R.id.iv_my_vip;
            ImageView ivMyVip = ViewBindings.findChildViewById(rootView, id);
            if (ivMyVip == null) {
                break missingId;
            }

            id = R.id.iv_my_vip_arrow;
            ImageView ivMyVipArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivMyVipArrow == null) {
                break missingId;
            }

            id = R.id.iv_open_vip;
            ImageView ivOpenVip = ViewBindings.findChildViewById(rootView, id);
            if (ivOpenVip == null) {
                break missingId;
            }

            id = R.id.iv_open_vip_arrow;
            ImageView ivOpenVipArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivOpenVipArrow == null) {
                break missingId;
            }

            id = R.id.iv_power_optimize;
            ImageView ivPowerOptimize = ViewBindings.findChildViewById(rootView, id);
            if (ivPowerOptimize == null) {
                break missingId;
            }

            id = R.id.iv_power_optimize_arrow;
            ImageView ivPowerOptimizeArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivPowerOptimizeArrow == null) {
                break missingId;
            }

            id = R.id.iv_reset_param;
            ImageView ivResetParam = ViewBindings.findChildViewById(rootView, id);
            if (ivResetParam == null) {
                break missingId;
            }

            id = R.id.iv_reset_param_arrow;
            ImageView ivResetParamArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivResetParamArrow == null) {
                break missingId;
            }

            id = R.id.iv_service;
            ImageView ivService = ViewBindings.findChildViewById(rootView, id);
            if (ivService == null) {
                break missingId;
            }

            id = R.id.iv_service_arrow;
            ImageView ivServiceArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivServiceArrow == null) {
                break missingId;
            }

            id = R.id.iv_update;
            ImageView ivUpdate = ViewBindings.findChildViewById(rootView, id);
            if (ivUpdate == null) {
                break missingId;
            }

            id = R.id.iv_update_arrow;
            ImageView ivUpdateArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivUpdateArrow == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.iv_vip_type;
            ImageView ivVipType = ViewBindings.findChildViewById(rootView, id);
            if (ivVipType == null) {
                break missingId;
            }

            // The lookup result is cast to the local variable's declared type. If
            // rl_invite_friends were a RelativeLayout in main_my, this line would throw
            // ClassCastException instead of breaking to the missing-view path.
            id = R.id.rl_invite_friends;
            LinearLayout rlInviteFriends = ViewBindings.findChildViewById(rootView, id);
            if (rlInviteFriends == null) {
                break missingId;
            }

            id = R.id.rl_menu_card_activation;
            RelativeLayout rlMenuCardActivation = ViewBindings.findChildViewById(rootView, id);
            if (rlMenuCardActivation == null) {
                break missingId;
            }

            id = R.id.rl_menu_my_order;
            LinearLayout rlMenuMyOrder = ViewBindings.findChildViewById(rootView, id);
            if (rlMenuMyOrder == null) {
                break missingId;
            }

            id = R.id.rl_menu_my_vip;
            LinearLayout rlMenuMyVip = ViewBindings.findChildViewById(rootView, id);
            if (rlMenuMyVip == null) {
                break missingId;
            }

            id = R.id.rl_menu_service;
            RelativeLayout rlMenuService = ViewBindings.findChildViewById(rootView, id);
            if (rlMenuService == null) {
                break missingId;
            }

            id = R.id.tv_curversion;
            TextView tvCurversion = ViewBindings.findChildViewById(rootView, id);
            if (tvCurversion == null) {
                break missingId;
            }

            id = R.id.tv_curversion_title;
            TextView tvCurversionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCurversionTitle == null) {
                break missingId;
            }

            id = R.id.tv_help;
            TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
            if (tvHelp == null) {
                break missingId;
            }

            id = R.id.tv_invite_friends;
            TextView tvInviteFriends = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteFriends == null) {
                break missingId;
            }

            id = R.id.tv_more_info;
            TextView tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreInfo == null) {
                break missingId;
            }

            id = R.id.tv_my_order;
            TextView tvMyOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvMyOrder == null) {
                break missingId;
            }

            id = R.id.tv_my_vip;
            TextView tvMyVip = ViewBindings.findChildViewById(rootView, id);
            if (tvMyVip == null) {
                break missingId;
            }

            id = R.id.tv_open_vip;
            TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenVip == null) {
                break missingId;
            }

            id = R.id.tv_power_optimize_desc;
            TextView tvPowerOptimizeDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvPowerOptimizeDesc == null) {
                break missingId;
            }

            id = R.id.tv_power_optimize_state;
            TextView tvPowerOptimizeState = ViewBindings.findChildViewById(rootView, id);
            if (tvPowerOptimizeState == null) {
                break missingId;
            }

            id = R.id.tv_power_optimize_title;
            TextView tvPowerOptimizeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPowerOptimizeTitle == null) {
                break missingId;
            }

            id = R.id.tv_reset_param;
            TextView tvResetParam = ViewBindings.findChildViewById(rootView, id);
            if (tvResetParam == null) {
                break missingId;
            }

            id = R.id.tv_service;
            TextView tvService = ViewBindings.findChildViewById(rootView, id);
            if (tvService == null) {
                break missingId;
            }

            id = R.id.tv_update;
            TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdate == null) {
                break missingId;
            }

            id = R.id.tv_username;
            TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }

            id = R.id.tv_vip_desc;
            TextView tvVipDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvVipDesc == null) {
                break missingId;
            }

            id = R.id.view_detect_update;
            RelativeLayout viewDetectUpdate = ViewBindings.findChildViewById(rootView, id);
            if (viewDetectUpdate == null) {
                break missingId;
            }

            id = R.id.view_help;
            RelativeLayout viewHelp = ViewBindings.findChildViewById(rootView, id);
            if (viewHelp == null) {
                break missingId;
            }

            id = R.id.view_power_optimize;
            RelativeLayout viewPowerOptimize = ViewBindings.findChildViewById(rootView, id);
            if (viewPowerOptimize == null) {
                break missingId;
            }

            id = R.id.view_power_optimize_title;
            LinearLayout viewPowerOptimizeTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewPowerOptimizeTitle == null) {
                break missingId;
            }

            // Last lookup; passing it means all 47 views were found, and control falls through to
            // construction.
            id = R.id.view_reset_param;
            RelativeLayout viewResetParam = ViewBindings.findChildViewById(rootView, id);
            if (viewResetParam == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded. The cast to CoordinatorLayout is the one
            // check not reported through the missing-view message: a root of another type throws
            // ClassCastException here, after all lookups have run. Arguments must stay in the
            // constructor's parameter order.
            return new MainMyBinding((CoordinatorLayout) rootView, btOpenVip, ivHelp,
                    ivHelpArrow, ivInviteFriends,
                    ivInviteFriendsArrow, ivMyOrder,
                    ivMyOrderArrow, ivMyVip, ivMyVipArrow,
                    ivOpenVip, ivOpenVipArrow, ivPowerOptimize, ivPowerOptimizeArrow,
                    ivResetParam, ivResetParamArrow, ivService, ivServiceArrow,
                    ivUpdate, ivUpdateArrow, ivVip, ivVipType,
                    rlInviteFriends, rlMenuCardActivation, rlMenuMyOrder, rlMenuMyVip,
                    rlMenuService, tvCurversion, tvCurversionTitle, tvHelp, tvInviteFriends,
                    tvMoreInfo, tvMyOrder, tvMyVip, tvOpenVip, tvPowerOptimizeDesc,
                    tvPowerOptimizeState, tvPowerOptimizeTitle, tvResetParam, tvService,
                    tvUpdate, tvUsername, tvVipDesc, viewDetectUpdate, viewHelp,
                    viewPowerOptimize, viewPowerOptimizeTitle, viewResetParam);
        }
        // Turns the failing numeric ID into its full resource name, for example one ending in
        // :id/tv_username when that lookup failed, so the message names the view. The exception is
        // a NullPointerException, so callers that want to catch a bad layout must catch that type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
