/*
 * Wraps the widget_bonus_intro layout, a RelativeLayout root, in typed references to its gridview
 * GridView and to the root itself as rlBonusPerc. bind looks up only the grid and throws a
 * NullPointerException naming R.id.gridview when it is absent. The inflate overloads inflate the
 * layout and funnel into bind.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class WidgetBonusIntroBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final GridView gridView;

    /**
     * The same object as the private root; bind never searches for it by id.
     */
    @NonNull
    public final RelativeLayout rlBonusPerc;

    private WidgetBonusIntroBinding(@NonNull RelativeLayout rootView, @NonNull GridView gridview,
                                    @NonNull RelativeLayout rlBonusPerc) {
        this.rootView = rootView;
        this.gridView = gridview;
        this.rlBonusPerc = rlBonusPerc;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetBonusIntroBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The single child lookup; when it fails, id can only be R.id.gridview at the error
            // path.
            id = R.id.gridview;
            GridView gridView = (GridView) ViewBindings.findChildViewById(rootView, id);
            if (gridView != null) {
                // The root is reused for rlBonusPerc, so getRoot and rlBonusPerc return one
                // object.
                RelativeLayout rlBonusPerc = (RelativeLayout) rootView;
                return new WidgetBonusIntroBinding((RelativeLayout) rootView, gridView, rlBonusPerc);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WidgetBonusIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetBonusIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Passing parent only shapes the layout params; addView below attaches when asked.
        View root = inflater.inflate(R.layout.widget_bonus_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
