/*
 * Wraps the message fragment layout, whose only bound view is its LinearLayout root, so bind has
 * no child lookups and no missing-id path. inflate builds the layout detached, attaches it by hand
 * when asked, and then passes the root to bind.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.evroren.miniprompter.R;

public final class MessageFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private MessageFragmentBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.message_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageFragmentBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast, since casting null succeeds, and
        // would be stored in the binding.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast needs the layout's top element to be a LinearLayout.
        return new MessageFragmentBinding((LinearLayout) rootView);
    }
}
