/*
 * Wraps the tab_indicator layout, a RelativeLayout root, in typed references to the
 * iv_user_flow_icon ImageView and the tab_mes and tab_title TextViews. The inflate overloads
 * inflate the layout and pass its root to bind, which checks the three ids in that order. bind
 * builds the object only when all three are found; otherwise it throws a NullPointerException that
 * names the first missing id.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class TabIndicatorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivUserFlowIcon;

    @NonNull
    public final TextView tabMes;

    @NonNull
    public final TextView tabTitle;

    /**
     * Private; instances come only from bind once each view was found.
     */
    private TabIndicatorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivUserFlowIcon,
                                @NonNull TextView tabMes, @NonNull TextView tabTitle) {
        this.rootView = rootView;
        this.ivUserFlowIcon = ivUserFlowIcon;
        this.tabMes = tabMes;
        this.tabTitle = tabTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabIndicatorBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Checks run iv_user_flow_icon, tab_mes, tab_title. With the icon present but tab_mes
            // absent, id is left at R.id.tab_mes and tab_title is never searched.
            id = R.id.iv_user_flow_icon;
            ImageView ivUserFlowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivUserFlowIcon != null) {
                id = R.id.tab_mes;
                TextView tabMes = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tabMes != null) {
                    id = R.id.tab_title;
                    TextView tabTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tabTitle != null) {
                        return new TabIndicatorBinding((RelativeLayout) rootView, ivUserFlowIcon, tabMes, tabTitle);
                    }
                }
            }
            break missingId;
        }
        // getResourceName yields the full package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TabIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Always inflated with attachToRoot false; the optional addView below does the attaching.
        View root = inflater.inflate(R.layout.tab_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
