/*
 * Holds typed references to the views of the activation-code screen layout, whose root is a
 * CoordinatorLayout. Callers get an instance from inflate, which builds the layout and then calls
 * bind, or from bind on a view they already have. bind looks up each required child by id in a
 * fixed order and fails at the first one that is absent, naming that id's resource. The row under
 * table_title is wrapped in its own ListItemActivationCodeBinding rather than kept as a plain
 * View.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class ActivityMyActivationCodeBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout flFrame;

    @NonNull
    public final ListItemActivationCodeBinding tableTitle;

    @NonNull
    public final TextView tvActivationCodeDesc;

    private ActivityMyActivationCodeBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FrameLayout flFrame, @NonNull ListItemActivationCodeBinding tableTitle,
            @NonNull TextView tvActivationCodeDesc) {
        this.rootView = rootView;
        this.flFrame = flFrame;
        this.tableTitle = tableTitle;
        this.tvActivationCodeDesc = tvActivationCodeDesc;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyActivationCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyActivationCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false so the returned view is the layout root
        // itself, and attaching is done by hand below. With attachToParent true, a null parent
        // makes addView throw.
        View root = inflater.inflate(R.layout.activity_my_activation_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyActivationCodeBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of the labelled block while id still holds the id that
        // failed, and the code after the block turns that id into the exception message.
        missingId: {
            id = R.id.fl_frame;
            FrameLayout flFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flFrame == null) {
                break missingId;
            }

            id = R.id.table_title;
            View tableTitle = ViewBindings.findChildViewById(rootView, id);
            if (tableTitle == null) {
                break missingId;
            }
            // The included row is bound through its own binding class, so callers reach its views
            // through tableTitle.
            ListItemActivationCodeBinding binding_tableTitle = ListItemActivationCodeBinding.bind(tableTitle);

            id = R.id.tv_activation_code_desc;
            TextView tvActivationCodeDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvActivationCodeDesc == null) {
                break missingId;
            }

            // The root cast needs the layout's top element to be a CoordinatorLayout, or a
            // ClassCastException is thrown.
            return new ActivityMyActivationCodeBinding((CoordinatorLayout) rootView, flFrame,
                    binding_tableTitle, tvActivationCodeDesc);
        }
        // getResourceName gives the package:type/name form, so a missing fl_frame yields a message
        // ending in id/fl_frame.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
