/*
 * Binds the item_function_share_menu layout, whose root is a RelativeLayout, to an icon ImageView
 * and two TextViews: a title and a tag. Instances come only from bind, which inflate also calls.
 * So a binding exists only when all three children were found; otherwise construction aborts with
 * an exception naming the missing resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.framework.R;

public final class FunctionShareMenuItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

     @NonNull
    public final ImageView icon;

     @NonNull
    public final TextView functionTitle;

     @NonNull
    public final TextView tag;

    private FunctionShareMenuItemBinding(@NonNull RelativeLayout rootView,
           @NonNull ImageView ivIcon, @NonNull TextView tvFunctionTitle,
           @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.icon = ivIcon;
        this.functionTitle = tvFunctionTitle;
        this.tag = tvTag;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FunctionShareMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FunctionShareMenuItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added only on request, so the returned root is the
        // item view itself and not the parent ViewGroup.
        View root = inflater.inflate(R.layout.item_function_share_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FunctionShareMenuItemBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in a fixed order: iv_icon, tv_function_title, tv_tag. The labelled block
        // exits on the first null, leaving id at that child, so only the earliest missing view is
        // reported.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_function_title;
            TextView tvFunctionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFunctionTitle == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            return new FunctionShareMenuItemBinding((RelativeLayout) rootView, ivIcon,
                    tvFunctionTitle, tvTag);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
