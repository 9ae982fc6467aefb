/*
 * Binds the widget_function_search_toolbar layout: a LinearLayout root with four required
 * descendants, an EditText, an ImageView, a TextView and a RelativeLayout. inflate loads the
 * layout and defers to bind, which looks the descendants up in order and throws a
 * NullPointerException naming the first that is absent. The root is exposed twice, through getRoot
 * and through the widgetMainSearchToolbar field.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class WidgetFunctionSearchToolbarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * The four descendant fields are final and set once in the constructor, in the same order as
     * the bind lookups.
     */
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView iconSearch;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final RelativeLayout viewidSearchBox;
    /**
     * Holds the same object as rootView, so changes made through either reference affect one view.
     */
    @NonNull
    public final LinearLayout widgetMainSearchToolbar;
    /**
     * Private, so instances come only from bind, which passes the root cast twice: once for
     * rootView and once for widgetMainSearchToolbar.
     */
    private WidgetFunctionSearchToolbarBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etSearch, @NonNull ImageView iconSearch, @NonNull TextView tvSearch,
            @NonNull RelativeLayout viewidSearchBox,
            @NonNull LinearLayout widgetMainSearchToolbar) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.iconSearch = iconSearch;
        this.tvSearch = tvSearch;
        this.viewidSearchBox = viewidSearchBox;
        this.widgetMainSearchToolbar = widgetMainSearchToolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetFunctionSearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetFunctionSearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout root for bind; attaching
        // afterwards requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.widget_function_search_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetFunctionSearchToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookups run in field order and stop at the first absent id, which id then holds
            // for the error message after the block.
            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.icon_search;
            ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
            if (iconSearch == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            // This is the last lookup that can fail; after it only the root cast remains, so a
            // root that is not a LinearLayout throws ClassCastException rather than the
            // missing-view error.
            id = R.id.viewid_search_box;
            RelativeLayout viewidSearchBox = ViewBindings.findChildViewById(rootView, id);
            if (viewidSearchBox == null) {
                break missingId;
            }

            // The root view itself is the toolbar container
            LinearLayout widgetMainSearchToolbar = (LinearLayout) rootView;

            // The root is passed in both the rootView and the widgetMainSearchToolbar positions,
            // so both fields hold the same LinearLayout.
            return new WidgetFunctionSearchToolbarBinding((LinearLayout) rootView, etSearch,
                    iconSearch, tvSearch, viewidSearchBox, widgetMainSearchToolbar);
        }
        // Example: if et_search is absent, the break comes at the first step, id stays
        // R.id.et_search, and the message ends in :id/et_search.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
