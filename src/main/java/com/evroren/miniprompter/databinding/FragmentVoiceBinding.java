/*
 * Binds the fragment_voice layout by finding its single required RecyclerView under a FrameLayout
 * root and keeping both in final fields. inflate loads the layout and delegates to bind; a missing
 * child ends in a NullPointerException that names the resource rather than a binding with a null
 * field, so callers can use recyclerView without checks.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class FragmentVoiceBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    private FragmentVoiceBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_voice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVoiceBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup jump past the return while id still holds the ID
        // being sought, which the code after the block turns into the error message.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only after the lookup succeeded; the cast throws ClassCastException if the
            // layout root is not a FrameLayout.
            return new FragmentVoiceBinding((FrameLayout) rootView, recyclerView);
        }
        // getResourceName gives the package:type/entry form, so a missing view yields a message
        // ending in :id/recycler_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
