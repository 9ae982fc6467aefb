/*
 * Binds the content_back layout, accepting a root of any View type because no child views are
 * looked up; inflate loads the layout and hands its root to bind, which only rejects null.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evroren.miniprompter.R;

public final class ContentBackBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    private ContentBackBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentBackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is attached by hand after inflation, so asking to attach with a null parent
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.content_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentBackBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No cast here, so unlike the LinearLayout bindings any root type is accepted and getRoot
        // returns a plain View.
        return new ContentBackBinding(rootView);
    }
}
