/*
 * Wraps the item_function_menu layout, a RelativeLayout root, in typed references to an icon
 * ImageView, four TextViews, the view_bg_root RelativeLayout and the view_function LinearLayout.
 * The inflate overloads inflate the layout and pass its root to bind, which looks up the seven
 * child ids one after another, each check nested inside the previous one. Only when all seven are
 * found does bind build the object, also storing the root itself as viewRoot. The first missing id
 * stops the chain and is named in the NullPointerException that bind throws.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class ItemFunctionMenuBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvFunctionDesc1;

    @NonNull
    public final TextView tvFunctionDesc2;

    @NonNull
    public final TextView tvFunctionTitle;

    @NonNull
    public final TextView tvTag;

    /**
     * A child RelativeLayout found by id, a different object from the root, unlike viewRoot below.
     */
    @NonNull
    public final RelativeLayout viewBgRoot;

    @NonNull
    public final LinearLayout viewFunction;

    /**
     * The same object as the private root; bind fills it from the root view, not from a lookup.
     */
    @NonNull
    public final RelativeLayout viewRoot;

    /**
     * Takes nine parameters in the order bind supplies them: the root, the seven children in
     * lookup order, then the root again as viewRoot.
     */
    private ItemFunctionMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
                                    @NonNull TextView tvFunctionDesc1, @NonNull TextView tvFunctionDesc2,
                                    @NonNull TextView tvFunctionTitle, @NonNull TextView tvTag,
                                    @NonNull RelativeLayout viewBgRoot, @NonNull LinearLayout viewFunction,
                                    @NonNull RelativeLayout viewRoot) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvFunctionDesc1 = tvFunctionDesc1;
        this.tvFunctionDesc2 = tvFunctionDesc2;
        this.tvFunctionTitle = tvFunctionTitle;
        this.tvTag = tvTag;
        this.viewBgRoot = viewBgRoot;
        this.viewFunction = viewFunction;
        this.viewRoot = viewRoot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFunctionMenuBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Checks run iv_icon, tv_function_desc1, tv_function_desc2, tv_function_title, tv_tag,
            // view_bg_root, view_function, and id holds the one just tried. If tv_tag is absent,
            // for example, the later two are never searched and tv_tag is reported.
            id = R.id.iv_icon;
            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIcon != null) {
                id = R.id.tv_function_desc1;
                TextView tvFunctionDesc1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvFunctionDesc1 != null) {
                    id = R.id.tv_function_desc2;
                    TextView tvFunctionDesc2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvFunctionDesc2 != null) {
                        id = R.id.tv_function_title;
                        TextView tvFunctionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvFunctionTitle != null) {
                            id = R.id.tv_tag;
                            TextView tvTag = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvTag != null) {
                                id = R.id.view_bg_root;
                                RelativeLayout viewBgRoot = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                if (viewBgRoot != null) {
                                    id = R.id.view_function;
                                    LinearLayout viewFunction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (viewFunction != null) {
                                        // Reached only after the seventh lookup; the root cast
                                        // here throws ClassCastException if the layout root is not
                                        // a RelativeLayout.
                                        RelativeLayout viewRoot = (RelativeLayout) rootView;
                                        return new ItemFunctionMenuBinding((RelativeLayout) rootView, ivIcon,
                                                tvFunctionDesc1, tvFunctionDesc2, tvFunctionTitle, tvTag,
                                                viewBgRoot, viewFunction, viewRoot);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // All seven checks share this error path through the labelled block's break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemFunctionMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFunctionMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Passing parent lets the layout params come from it even when the view is not attached.
        View root = inflater.inflate(R.layout.item_function_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
