/*
 * Holds direct references to the views of one list-item layout. It is built either by inflating
 * the layout or by looking up each required child of an existing root by id. Instances come only
 * from the static factories. bind checks every child and fails with the missing view's resource
 * name if one is absent.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.framework.widget.NoScrollGridView;
import com.evroren.miniprompter.R;

/**
 * Every field is assigned once in the constructor, and none is null after a successful bind.
 */
public final class ItemMaterialViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btCopyWords;
    @NonNull
    public final Button btDownload;
    @NonNull
    public final Button btForward;
    @NonNull
    public final Button btFriend;
    @NonNull
    public final RelativeLayout rlView;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvForwardCount;
    @NonNull
    public final TextView tvText;
    @NonNull
    public final NoScrollGridView viewThumbnail;
    /**
     * Private, so instances only come from bind, which has already checked each argument for null.
     */
    private ItemMaterialViewBinding(@NonNull LinearLayout rootView, @NonNull Button btCopyWords, @NonNull Button btDownload, @NonNull Button btForward, @NonNull Button btFriend, @NonNull RelativeLayout rlView, @NonNull TextView tvDate, @NonNull TextView tvForwardCount, @NonNull TextView tvText, @NonNull NoScrollGridView viewThumbnail) {
        this.rootView = rootView;
        this.btCopyWords = btCopyWords;
        this.btDownload = btDownload;
        this.btForward = btForward;
        this.btFriend = btFriend;
        this.rlView = rlView;
        this.tvDate = tvDate;
        this.tvForwardCount = tvForwardCount;
        this.tvText = tvText;
        this.viewThumbnail = viewThumbnail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is not attached and receives no layout params from a
     * container.
     */
    @NonNull
    public static ItemMaterialViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation itself never attaches. When attachToParent is true the view is added afterwards,
     * which throws NullPointerException if parent is null. Binding runs after attaching, so a
     * missing child fails only once the view has already been added.
     */
    @NonNull
    public static ItemMaterialViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_material_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks the children up one by one. Each id is stored in id before its lookup, so a failure
     * names the exact view that was missing.
     */
    @NonNull
    public static ItemMaterialViewBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks out of this labeled block to the error path; only full success
        // returns from inside it.
        missingId:
        {
            id = R.id.bt_copy_words;
            // ViewBindings.findChildViewById looks up a child by id. A null result aborts the whole
            // bind.
            Button btCopyWords = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btCopyWords != null) {
                id = R.id.bt_download;
                Button btDownload = (Button) ViewBindings.findChildViewById(rootView, id);
                if (btDownload != null) {
                    id = R.id.bt_forward;
                    Button btForward = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (btForward != null) {
                        id = R.id.bt_friend;
                        Button btFriend = (Button) ViewBindings.findChildViewById(rootView, id);
                        if (btFriend != null) {
                            id = R.id.rl_view;
                            RelativeLayout rlView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                            if (rlView != null) {
                                id = R.id.tv_date;
                                TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvDate != null) {
                                    id = R.id.tv_forward_count;
                                    TextView tvForwardCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvForwardCount != null) {
                                        id = R.id.tv_text;
                                        TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvText != null) {
                                            id = R.id.view_thumbnail;
                                            NoScrollGridView viewThumbnail = (NoScrollGridView) ViewBindings.findChildViewById(rootView, id);
                                            if (viewThumbnail != null) {
                                                // The root is cast to LinearLayout, so a root of any
                                                // other type throws ClassCastException.
                                                return new ItemMaterialViewBinding((LinearLayout) rootView, btCopyWords, btDownload, btForward, btFriend, rlView, tvDate, tvForwardCount, tvText, viewThumbnail);
                                            }
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its resource name for the message. The local
        // variable shares its name with the label, which Java allows because labels and variables
        // are separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }
}
