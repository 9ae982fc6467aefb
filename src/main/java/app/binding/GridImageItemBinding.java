/*
 * Binds the item_gridview_image layout: a RelativeLayout root holding a video-indicator ImageView
 * and a main ImageView. bind finds both children under the root and wraps them. inflate creates
 * the view and then delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.framework.R;

public final class GridImageItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

     @NonNull
    public final ImageView icVideo;

     @NonNull
    public final ImageView image;

    private GridImageItemBinding(@NonNull RelativeLayout rootView,
           @NonNull ImageView ivIcVideo, @NonNull ImageView ivImage) {
        this.rootView = rootView;
        this.icVideo = ivIcVideo;
        this.image = ivImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GridImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridImageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params but attachment is left false; attaching happens
        // below so that bind still gets the inflated root.
        View root = inflater.inflate(R.layout.item_gridview_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridImageItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id set to the missing view. If
        // iv_ic_video is absent, iv_image is not looked up, and the message names iv_ic_video.
        missingId: {
            id = R.id.iv_ic_video;
            ImageView ivIcVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivIcVideo == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            return new GridImageItemBinding((RelativeLayout) rootView, ivIcVideo, ivImage);
        }
        // This is reached only after a break, so id here is always the ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
