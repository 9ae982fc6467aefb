/*
 * Binds the home functions header, a LinearLayout root that holds a NoScrollGridView menu. inflate
 * creates the layout detached and then calls bind, which requires gridview_menu to be present and
 * reports its resource name if it is not. The root is exposed twice: through getRoot and through
 * the public gridviewRoot field, and both point at the same object.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.framework.widget.NoScrollGridView;
import com.evroren.miniprompter.R;

public final class HeaderHomeFunctionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NoScrollGridView gridviewMenu;

    @NonNull
    public final LinearLayout gridviewRoot;

    private HeaderHomeFunctionsBinding(@NonNull LinearLayout rootView,
            @NonNull NoScrollGridView gridviewMenu, @NonNull LinearLayout gridviewRoot) {
        this.rootView = rootView;
        this.gridviewMenu = gridviewMenu;
        this.gridviewRoot = gridviewRoot;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderHomeFunctionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderHomeFunctionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the layout root, and the manual addView keeps
        // attaching optional.
        View root = inflater.inflate(R.layout.header_home_functions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderHomeFunctionsBinding bind(@NonNull View rootView) {
        int id;
        // Only one child is looked up, so the exception path can only name gridview_menu.
        missingId: {
            id = R.id.gridview_menu;
            NoScrollGridView gridviewMenu = (NoScrollGridView) ViewBindings.findChildViewById(rootView, id);
            if (gridviewMenu == null) {
                break missingId;
            }

            // gridviewRoot is the root itself, not a looked-up child, so it cannot be missing and
            // needs no id check.
            LinearLayout gridviewRoot = (LinearLayout) rootView;

            return new HeaderHomeFunctionsBinding((LinearLayout) rootView, gridviewMenu,
                    gridviewRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
