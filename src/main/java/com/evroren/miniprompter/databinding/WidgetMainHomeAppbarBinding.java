/*
 * Binds the home app bar layout, whose AppBarLayout root also serves as the public appbar field,
 * together with its Toolbar and title TextView. inflate builds the layout detached and then calls
 * bind. bind casts the root before any lookup and then finds toolbar and toolbar_title in that
 * order. The first missing id ends the lookups and is reported by resource name in a
 * NullPointerException.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evroren.miniprompter.R;

public final class WidgetMainHomeAppbarBinding implements ViewBinding {
    @NonNull
    private final AppBarLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    private WidgetMainHomeAppbarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @NonNull
    @Override
    public AppBarLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetMainHomeAppbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetMainHomeAppbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps the returned view as the AppBarLayout root. Attaching with a
        // null parent fails in addView.
        View root = inflater.inflate(R.layout.widget_main_home_appbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetMainHomeAppbarBinding bind(@NonNull View rootView) {
        // The root is cast first, so a root of another type fails with ClassCastException before
        // any id is checked.
        AppBarLayout appbar = (AppBarLayout) rootView;

        int id;
        // id holds the last id tried, and that is the id the exception reports after a break.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // rootView and appbar are the same object exposed through two fields.
            return new WidgetMainHomeAppbarBinding((AppBarLayout) rootView, appbar, toolbar,
                    toolbarTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
