/*
 * Binds the main_income layout by resolving 36 required child views (Buttons, ImageViews,
 * TextViews and RelativeLayouts) under a CoordinatorLayout root and holding them in final public
 * fields. Callers get an instance from either inflate overload, which loads the layout and
 * delegates to bind, or by calling bind on a view they already inflated. bind looks the children
 * up one at a time in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that names it, so an instance exists only when every field has been found.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class MainIncomeBinding implements ViewBinding {
    /**
     * Held privately and exposed through getRoot, which narrows the ViewBinding return type to
     * CoordinatorLayout so callers need no cast.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    /**
     * The first of the two Button fields; like every public field here it is final and assigned
     * once in the constructor, so a binding keeps pointing at the same views for its whole life.
     */
    @NonNull
    public final Button btWithdrawals;
    @NonNull
    public final Button btnBalanceLog;
    /**
     * Declared as a RelativeLayout despite its btn prefix, so only View and ViewGroup methods are
     * available on it, not Button ones.
     */
    @NonNull
    public final RelativeLayout btnGoMakeMoney;
    /**
     * The four ImageView fields, listed in the same order as their lookups in bind.
     */
    @NonNull
    public final ImageView ivGoBg;
    @NonNull
    public final ImageView ivRuleArrow;
    @NonNull
    public final ImageView ivUpdateArrow;
    @NonNull
    public final ImageView ivWithdrawals;
    /**
     * The 23 TextView fields run from here to tvVipFunction; fields, constructor parameters and
     * bind lookups all follow alphabetical order of the resource names, and a new view has to be
     * added in the same slot in all three places.
     */
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvBalanceTitle;
    @NonNull
    public final TextView tvBonus;
    @NonNull
    public final TextView tvBonusPercentage;
    @NonNull
    public final TextView tvBonusPercentageTitle;
    @NonNull
    public final TextView tvBonusTitle;
    @NonNull
    public final TextView tvBonusUnit;
    @NonNull
    public final TextView tvGoTitle;
    @NonNull
    public final TextView tvInvitationCount;
    @NonNull
    public final TextView tvInvitationCountAlter;
    @NonNull
    public final TextView tvInvitationCountTitle;
    @NonNull
    public final TextView tvInvitationCountUnit;
    @NonNull
    public final TextView tvInvitationLogTitle;
    @NonNull
    public final TextView tvInviteDesc;
    @NonNull
    public final TextView tvMyQr;
    @NonNull
    public final TextView tvOpenVip;
    @NonNull
    public final TextView tvPayCount;
    @NonNull
    public final TextView tvPayCountTitle;
    @NonNull
    public final TextView tvPayCountUnit;
    @NonNull
    public final TextView tvRmbIc;
    @NonNull
    public final TextView tvRuleTitle;
    @NonNull
    public final TextView tvSpreadMaterial;
    @NonNull
    public final TextView tvVipFunction;
    /**
     * The six view-prefixed RelativeLayout fields end the list.
     */
    @NonNull
    public final RelativeLayout viewInvitationLog;
    @NonNull
    public final RelativeLayout viewMaterial;
    @NonNull
    public final RelativeLayout viewOpenVip;
    @NonNull
    public final RelativeLayout viewRule;
    @NonNull
    public final RelativeLayout viewShare;
    @NonNull
    public final RelativeLayout viewVipFunction;
    /**
     * Private, so instances come only from bind; the arguments are positional and many share a
     * type, so swapping two TextView arguments still compiles but binds each field to the other's
     * view.
     */
    private MainIncomeBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btWithdrawals,
            @NonNull Button btnBalanceLog, @NonNull RelativeLayout btnGoMakeMoney,
            @NonNull ImageView ivGoBg, @NonNull ImageView ivRuleArrow,
            @NonNull ImageView ivUpdateArrow, @NonNull ImageView ivWithdrawals,
            @NonNull TextView tvBalance, @NonNull TextView tvBalanceTitle,
            @NonNull TextView tvBonus, @NonNull TextView tvBonusPercentage,
            @NonNull TextView tvBonusPercentageTitle, @NonNull TextView tvBonusTitle,
            @NonNull TextView tvBonusUnit, @NonNull TextView tvGoTitle,
            @NonNull TextView tvInvitationCount, @NonNull TextView tvInvitationCountAlter,
            @NonNull TextView tvInvitationCountTitle, @NonNull TextView tvInvitationCountUnit,
            @NonNull TextView tvInvitationLogTitle, @NonNull TextView tvInviteDesc,
            @NonNull TextView tvMyQr, @NonNull TextView tvOpenVip,
            @NonNull TextView tvPayCount, @NonNull TextView tvPayCountTitle,
            @NonNull TextView tvPayCountUnit, @NonNull TextView tvRmbIc,
            @NonNull TextView tvRuleTitle, @NonNull TextView tvSpreadMaterial,
            @NonNull TextView tvVipFunction, @NonNull RelativeLayout viewInvitationLog,
            @NonNull RelativeLayout viewMaterial, @NonNull RelativeLayout viewOpenVip,
            @NonNull RelativeLayout viewRule, @NonNull RelativeLayout viewShare,
            @NonNull RelativeLayout viewVipFunction) {
        this.rootView = rootView;
        this.btWithdrawals = btWithdrawals;
        this.btnBalanceLog = btnBalanceLog;
        this.btnGoMakeMoney = btnGoMakeMoney;
        this.ivGoBg = ivGoBg;
        this.ivRuleArrow = ivRuleArrow;
        this.ivUpdateArrow = ivUpdateArrow;
        this.ivWithdrawals = ivWithdrawals;
        this.tvBalance = tvBalance;
        this.tvBalanceTitle = tvBalanceTitle;
        this.tvBonus = tvBonus;
        this.tvBonusPercentage = tvBonusPercentage;
        this.tvBonusPercentageTitle = tvBonusPercentageTitle;
        this.tvBonusTitle = tvBonusTitle;
        this.tvBonusUnit = tvBonusUnit;
        this.tvGoTitle = tvGoTitle;
        this.tvInvitationCount = tvInvitationCount;
        this.tvInvitationCountAlter = tvInvitationCountAlter;
        this.tvInvitationCountTitle = tvInvitationCountTitle;
        this.tvInvitationCountUnit = tvInvitationCountUnit;
        this.tvInvitationLogTitle = tvInvitationLogTitle;
        this.tvInviteDesc = tvInviteDesc;
        this.tvMyQr = tvMyQr;
        this.tvOpenVip = tvOpenVip;
        this.tvPayCount = tvPayCount;
        this.tvPayCountTitle = tvPayCountTitle;
        this.tvPayCountUnit = tvPayCountUnit;
        this.tvRmbIc = tvRmbIc;
        this.tvRuleTitle = tvRuleTitle;
        this.tvSpreadMaterial = tvSpreadMaterial;
        this.tvVipFunction = tvVipFunction;
        this.viewInvitationLog = viewInvitationLog;
        this.viewMaterial = viewMaterial;
        this.viewOpenVip = viewOpenVip;
        this.viewRule = viewRule;
        this.viewShare = viewShare;
        this.viewVipFunction = viewVipFunction;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with no parent, so the root gets no layout params from a container until
     * it is added to one.
     */
    @NonNull
    public static MainIncomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainIncomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the return value the layout root rather than
        // the parent; the parent still supplies layout params.
        View root = inflater.inflate(R.layout.main_income, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        // The view is already attached when bind runs, so a missing child throws after the view
        // has been added to the parent.
        return bind(root);
    }

    @NonNull
    public static MainIncomeBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value survives a break and can name the
        // missing view.
        int id;
        // Each step below sets id before its lookup and breaks out on null, so the first missing
        // view in this order is the one reported and the lookups after it never run.
        missingId: {
            // A null result means no descendant of rootView carries this id, for instance when the
            // layout no longer declares it.
            id = R.id.bt_withdrawals;
            Button btWithdrawals = ViewBindings.findChildViewById(rootView, id);
            if (btWithdrawals == null) {
                break missingId;
            }

            id = R.id.btn_balance_log;
            Button btnBalanceLog = ViewBindings.findChildViewById(rootView, id);
            if (btnBalanceLog == null) {
                break missingId;
            }

            // Looked up into a RelativeLayout variable; the generic lookup casts on assignment, so
            // a view of a different type under this id throws ClassCastException instead of
            // producing a null.
            id = R.id.btn_go_make_money;
            RelativeLayout btnGoMakeMoney = ViewBindings.findChildViewById(rootView, id);
            if (btnGoMakeMoney == null) {
                break missingId;
            }

            id = R.id.iv_go_bg;
            ImageView ivGoBg = ViewBindings.findChildViewById(rootView, id);
            if (ivGoBg == null) {
                break missingId;
            }

            id = R.id.iv_rule_arrow;
            ImageView ivRuleArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivRuleArrow == null) {
                break missingId;
            }

            id = R.id.iv_update_arrow;
            ImageView ivUpdateArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivUpdateArrow == null) {
                break missingId;
            }

            id = R.id.iv_withdrawals;
            ImageView ivWithdrawals = ViewBindings.findChildViewById(rootView, id);
            if (ivWithdrawals == null) {
                break missingId;
            }

            // The TextView lookups start here and run in the same alphabetical order as the
            // fields.
            id = R.id.tv_balance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tv_balance_title;
            TextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceTitle == null) {
                break missingId;
            }

            // Example: if the layout lacks tv_bonus, the nine lookups before it succeed, the break
            // leaves id as R.id.tv_bonus, and the message after the block names tv_bonus.
            id = R.id.tv_bonus;
            TextView tvBonus = ViewBindings.findChildViewById(rootView, id);
            if (tvBonus == null) {
                break missingId;
            }

            id = R.id.tv_bonus_percentage;
            TextView tvBonusPercentage = ViewBindings.findChildViewById(rootView, id);
            if (tvBonusPercentage == null) {
                break missingId;
            }

            id = R.id.tv_bonus_percentage_title;
            TextView tvBonusPercentageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBonusPercentageTitle == null) {
                break missingId;
            }

            id = R.id.tv_bonus_title;
            TextView tvBonusTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBonusTitle == null) {
                break missingId;
            }

            id = R.id.tv_bonus_unit;
            TextView tvBonusUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvBonusUnit == null) {
                break missingId;
            }

            id = R.id.tv_go_title;
            TextView tvGoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGoTitle == null) {
                break missingId;
            }

            id = R.id.tv_invitation_count;
            TextView tvInvitationCount = ViewBindings.findChildViewById(rootView, id);
            if (tvInvitationCount == null) {
                break missingId;
            }

            id = R.id.tv_invitation_count_alter;
            TextView tvInvitationCountAlter = ViewBindings.findChildViewById(rootView, id);
            if (tvInvitationCountAlter == null) {
                break missingId;
            }

            id = R.id.tv_invitation_count_title;
            TextView tvInvitationCountTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInvitationCountTitle == null) {
                break missingId;
            }

            id = R.id.tv_invitation_count_unit;
            TextView tvInvitationCountUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvInvitationCountUnit == null) {
                break missingId;
            }

            id = R.id.tv_invitation_log_title;
            TextView tvInvitationLogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInvitationLogTitle == null) {
                break missingId;
            }

            id = R.id.tv_invite_desc;
            TextView tvInviteDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteDesc == null) {
                break missingId;
            }

            id = R.id.tv_my_qr;
            TextView tvMyQr = ViewBindings.findChildViewById(rootView, id);
            if (tvMyQr == null) {
                break missingId;
            }

            id = R.id.tv_open_vip;
            TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenVip == null) {
                break missingId;
            }

            id = R.id.tv_pay_count;
            TextView tvPayCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPayCount == null) {
                break missingId;
            }

            id = R.id.tv_pay_count_title;
            TextView tvPayCountTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPayCountTitle == null) {
                break missingId;
            }

            id = R.id.tv_pay_count_unit;
            TextView tvPayCountUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvPayCountUnit == null) {
                break missingId;
            }

            // Every lookup, this one included, is required; there is no optional view, so removing
            // any of these ids from the layout makes every bind call on it throw.
            id = R.id.tv_rmb_ic;
            TextView tvRmbIc = ViewBindings.findChildViewById(rootView, id);
            if (tvRmbIc == null) {
                break missingId;
            }

            id = R.id.tv_rule_title;
            TextView tvRuleTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRuleTitle == null) {
                break missingId;
            }

            id = R.id.tv_spread_material;
            TextView tvSpreadMaterial = ViewBindings.findChildViewById(rootView, id);
            if (tvSpreadMaterial == null) {
                break missingId;
            }

            id = R.id.tv_vip_function;
            TextView tvVipFunction = ViewBindings.findChildViewById(rootView, id);
            if (tvVipFunction == null) {
                break missingId;
            }

            // The last six lookups return RelativeLayouts and follow the same break-on-null rule
            // as the ones above.
            id = R.id.view_invitation_log;
            RelativeLayout viewInvitationLog = ViewBindings.findChildViewById(rootView, id);
            if (viewInvitationLog == null) {
                break missingId;
            }

            id = R.id.view_material;
            RelativeLayout viewMaterial = ViewBindings.findChildViewById(rootView, id);
            if (viewMaterial == null) {
                break missingId;
            }

            id = R.id.view_open_vip;
            RelativeLayout viewOpenVip = ViewBindings.findChildViewById(rootView, id);
            if (viewOpenVip == null) {
                break missingId;
            }

            id = R.id.view_rule;
            RelativeLayout viewRule = ViewBindings.findChildViewById(rootView, id);
            if (viewRule == null) {
                break missingId;
            }

            id = R.id.view_share;
            RelativeLayout viewShare = ViewBindings.findChildViewById(rootView, id);
            if (viewShare == null) {
                break missingId;
            }

            id = R.id.view_vip_function;
            RelativeLayout viewVipFunction = ViewBindings.findChildViewById(rootView, id);
            if (viewVipFunction == null) {
                break missingId;
            }

            // Reached only when all 36 lookups succeeded; the root cast throws ClassCastException
            // if the layout root is not a CoordinatorLayout.
            return new MainIncomeBinding((CoordinatorLayout) rootView, btWithdrawals, btnBalanceLog,
                    btnGoMakeMoney, ivGoBg, ivRuleArrow, ivUpdateArrow, ivWithdrawals, tvBalance,
                    tvBalanceTitle, tvBonus, tvBonusPercentage, tvBonusPercentageTitle,
                    tvBonusTitle, tvBonusUnit, tvGoTitle, tvInvitationCount,
                    tvInvitationCountAlter, tvInvitationCountTitle, tvInvitationCountUnit,
                    tvInvitationLogTitle, tvInviteDesc, tvMyQr, tvOpenVip, tvPayCount,
                    tvPayCountTitle, tvPayCountUnit, tvRmbIc, tvRuleTitle, tvSpreadMaterial,
                    tvVipFunction, viewInvitationLog, viewMaterial, viewOpenVip, viewRule,
                    viewShare, viewVipFunction);
        }
        // getResourceName returns the full package:type/entry name, so the message ends with
        // something like :id/tv_bonus; an id the resources do not know would instead throw
        // Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a binding with null fields, which keeps the @NonNull promise
        // on every field of any instance that exists.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
