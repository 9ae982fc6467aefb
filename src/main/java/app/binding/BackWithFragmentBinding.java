/*
 * Holds typed references to the views of the activity_back_with_fragment layout. Callers either
 * inflate the layout, which creates the root and then binds it, or bind a root they already have.
 * Binding looks up each required child by ID and throws if any is absent, so every public field is
 * non-null once an instance exists. The root must be a CoordinatorLayout, because bind casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.framework.EmptyLayout;
import com.evroren.framework.R;

public final class BackWithFragmentBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

     @NonNull
    public final FrameLayout activityFrame;

     @NonNull
    public final EmptyLayout errorLayout;

     @NonNull
    public final FrameLayout layoutContainer;

    private BackWithFragmentBinding(@NonNull CoordinatorLayout rootView,
           @NonNull FrameLayout activityFramelayout, @NonNull EmptyLayout errorLayout,
           @NonNull FrameLayout layoutContainer) {
        this.rootView = rootView;
        this.activityFrame = activityFramelayout;
        this.errorLayout = errorLayout;
        this.layoutContainer = layoutContainer;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BackWithFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater does not generate layout params for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BackWithFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and then added by hand, so bind receives the
        // layout root rather than the parent. parent must be non-null when attachToParent is true,
        // or addView fails.
        View root = inflater.inflate(R.layout.activity_back_with_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BackWithFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so on a break it holds the first missing child's
        // ID. For example, if error_layout is absent, the exception names that resource and
        // layout_container is never searched.
        missingId: {
            id = R.id.activity_framelayout;
            FrameLayout activityFramelayout = ViewBindings.findChildViewById(rootView, id);
            if (activityFramelayout == null) {
                break missingId;
            }

            id = R.id.error_layout;
            EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.layout_container;
            FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutContainer == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is given a root that is not a
            // CoordinatorLayout.
            return new BackWithFragmentBinding((CoordinatorLayout) rootView, activityFramelayout,
                    errorLayout, layoutContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
