/*
 * Wraps the activity_input_invite layout, whose root is a CoordinatorLayout, in typed references
 * to its btn_active Button and et_invited_phone EditText. Both inflate overloads inflate the
 * layout and hand the root to bind. bind looks the two ids up in order and builds the object only
 * when both exist. Otherwise it throws a NullPointerException naming the first id it did not find.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class ActivityInputInviteBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button btnActive;

    @NonNull
    public final EditText etInvitedPhone;

    private ActivityInputInviteBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnActive,
                                       @NonNull EditText etInvitedPhone) {
        this.rootView = rootView;
        this.btnActive = btnActive;
        this.etInvitedPhone = etInvitedPhone;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInputInviteBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup falls out of this labelled block with id still set to the id that was
        // not found, so one error path serves every view.
        missingId:
        {
            id = R.id.btn_active;
            Button btnActive = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnActive != null) {
                id = R.id.et_invited_phone;
                EditText etInvitedPhone = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (etInvitedPhone != null) {
                    return new ActivityInputInviteBinding((CoordinatorLayout) rootView, btnActive, etInvitedPhone);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityInputInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInputInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params; attaching
        // happens below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_input_invite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
