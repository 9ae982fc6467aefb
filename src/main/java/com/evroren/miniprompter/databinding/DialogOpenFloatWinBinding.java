/*
 * Binds the dialog layout whose LinearLayout root holds a positive button and a description text.
 * inflate builds the layout detached, adds it to the parent only when asked, and then hands the
 * root to bind. bind finds btn_positive and then tv_desc, and throws a NullPointerException naming
 * the first id it cannot find.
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

public final class DialogOpenFloatWinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnPositive;

    @NonNull
    public final TextView tvDesc;

    private DialogOpenFloatWinBinding(@NonNull LinearLayout rootView, @NonNull Button btnPositive,
            @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.btnPositive = btnPositive;
        this.tvDesc = tvDesc;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOpenFloatWinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOpenFloatWinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, so the inflater returns the layout
        // root that bind needs. Passing attachToParent true with a null parent fails in addView.
        View root = inflater.inflate(R.layout.dialog_open_float_win, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOpenFloatWinBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id set to the view being searched for, so the message
        // below names exactly that view.
        missingId: {
            id = R.id.btn_positive;
            Button btnPositive = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            // The cast relies on the layout having a LinearLayout at the top.
            return new DialogOpenFloatWinBinding((LinearLayout) rootView, btnPositive, tvDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
