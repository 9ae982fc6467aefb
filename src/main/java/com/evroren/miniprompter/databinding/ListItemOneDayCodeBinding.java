/*
 * Wraps the list_item_one_day_code layout, a LinearLayout root, in typed references to a btn_copy
 * Button and the tv_code, tv_copy and tv_state TextViews. The inflate overloads inflate the layout
 * and pass its root to bind. bind checks the four ids in that order and returns a binding only
 * when each is present. The first missing id is named in a thrown NullPointerException.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.miniprompter.R;

public final class ListItemOneDayCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCopy;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvState;

    /**
     * Private; bind is the only caller and passes views it has already null-checked.
     */
    private ListItemOneDayCodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnCopy, @NonNull TextView tvCode,
                                      @NonNull TextView tvCopy, @NonNull TextView tvState) {
        this.rootView = rootView;
        this.btnCopy = btnCopy;
        this.tvCode = tvCode;
        this.tvCopy = tvCopy;
        this.tvState = tvState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemOneDayCodeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // btn_copy is tried first, so on a root lacking every child the message names
            // btn_copy.
            id = R.id.btn_copy;
            Button btnCopy = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCopy != null) {
                id = R.id.tv_code;
                TextView tvCode = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvCode != null) {
                    id = R.id.tv_copy;
                    TextView tvCopy = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvCopy != null) {
                        id = R.id.tv_state;
                        TextView tvState = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvState != null) {
                            // Casting the root to LinearLayout assumes the layout's top element is
                            // one; any other class throws ClassCastException here.
                            return new ListItemOneDayCodeBinding((LinearLayout) rootView, btnCopy, tvCode, tvCopy,
                                    tvState);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ListItemOneDayCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, the root is added as the parent's last child before bind runs.
     */
    @NonNull
    public static ListItemOneDayCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_one_day_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
