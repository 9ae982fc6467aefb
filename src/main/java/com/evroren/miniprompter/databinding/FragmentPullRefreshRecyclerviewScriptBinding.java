/*
 * Wraps the fragment_pull_refresh_recyclerview_script layout, a RelativeLayout root holding an
 * EmptyLayout, a RecyclerView and a SwipeRefreshLayout, in typed references. The inflate overloads
 * inflate the layout and hand its root to bind. bind checks error_layout, recyclerView and
 * swiperefreshlayout in that order and throws a NullPointerException naming the first missing id.
 * The root is exposed twice, through getRoot and the public viewRoot field, which hold the same
 * object.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.framework.EmptyLayout;
import com.evroren.miniprompter.R;

public final class FragmentPullRefreshRecyclerviewScriptBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EmptyLayout errorLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Not looked up by id: bind sets it to the root view itself, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final RelativeLayout viewRoot;

    private FragmentPullRefreshRecyclerviewScriptBinding(@NonNull RelativeLayout rootView,
                                                         @NonNull EmptyLayout errorLayout, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swiperefreshlayout,
                                                         @NonNull RelativeLayout viewRoot) {
        this.rootView = rootView;
        this.errorLayout = errorLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swiperefreshlayout;
        this.viewRoot = viewRoot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPullRefreshRecyclerviewScriptBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each lookup casts straight to the expected class, so a view with the right id but
            // another type raises ClassCastException rather than the missing-id error.
            id = R.id.error_layout;
            EmptyLayout errorLayout = (EmptyLayout) ViewBindings.findChildViewById(rootView, id);
            if (errorLayout != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.swiperefreshlayout;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                    if (swipeRefreshLayout != null) {
                        // The root is cast only after all three children are found, so a missing
                        // child is reported before a wrong root type would be.
                        RelativeLayout viewRoot = (RelativeLayout) rootView;
                        return new FragmentPullRefreshRecyclerviewScriptBinding((RelativeLayout) rootView, errorLayout,
                                recyclerView, swipeRefreshLayout, viewRoot);
                    }
                }
            }
            break missingId;
        }
        // Reached only by break missingId, with id naming the lookup that returned null. For
        // example, it is R.id.recyclerView when error_layout was found but recyclerView was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentPullRefreshRecyclerviewScriptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPullRefreshRecyclerviewScriptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                                       boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pull_refresh_recyclerview_script, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
