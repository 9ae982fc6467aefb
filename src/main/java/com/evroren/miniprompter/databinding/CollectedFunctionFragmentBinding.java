/*
 * Wraps the collected_function_fragment layout, whose root is a FrameLayout, in typed references
 * to three TextViews: tv_app_list_content, tv_gallery_content and tv_order_content. The inflate
 * overloads inflate the layout and pass the root to bind, which checks the three ids in that order
 * and returns a binding only when all are present. Any other outcome ends in a
 * NullPointerException naming the first id not found, so a caller never gets a binding with a
 * missing view.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class CollectedFunctionFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvAppListContent;

    @NonNull
    public final TextView tvGalleryContent;

    @NonNull
    public final TextView tvOrderContent;

    /**
     * Only reachable from bind, after each TextView was found.
     */
    private CollectedFunctionFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView tvAppListContent,
                                             @NonNull TextView tvGalleryContent, @NonNull TextView tvOrderContent) {
        this.rootView = rootView;
        this.tvAppListContent = tvAppListContent;
        this.tvGalleryContent = tvGalleryContent;
        this.tvOrderContent = tvOrderContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollectedFunctionFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run in a fixed order and id is reassigned before each one. If
            // tv_app_list_content is found but tv_gallery_content is not, id still equals
            // R.id.tv_gallery_content at the exit, and that name appears in the message.
            id = R.id.tv_app_list_content;
            TextView tvAppListContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAppListContent != null) {
                id = R.id.tv_gallery_content;
                TextView tvGalleryContent = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvGalleryContent != null) {
                    id = R.id.tv_order_content;
                    TextView tvOrderContent = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvOrderContent != null) {
                        // The cast throws ClassCastException if the given view is not a
                        // FrameLayout, even when all three children were found.
                        return new CollectedFunctionFragmentBinding((FrameLayout) rootView, tvAppListContent,
                                tvGalleryContent, tvOrderContent);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CollectedFunctionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollectedFunctionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        View root = inflater.inflate(R.layout.collected_function_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
