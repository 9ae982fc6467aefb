/*
 * Binds the network_state_item layout, a LinearLayout holding an error message TextView, a
 * load-complete TextView, a ProgressBar and a retry Button. bind resolves all four children in
 * order and fails on the first one that is missing. Both inflate overloads funnel into bind, so a
 * root passed to either must contain every child and be a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.framework.R;

public final class NetworkStateItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

     @NonNull
    public final TextView errorMsg;

     @NonNull
    public final TextView loadComplete;

     @NonNull
    public final ProgressBar progressBar;

     @NonNull
    public final Button retryButton;

    private NetworkStateItemBinding(@NonNull LinearLayout rootView,
           @NonNull TextView errorMsg, @NonNull TextView loadComplete,
           @NonNull ProgressBar progressBar, @NonNull Button retryButton) {
        this.rootView = rootView;
        this.errorMsg = errorMsg;
        this.loadComplete = loadComplete;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NetworkStateItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is neither attached nor given parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NetworkStateItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses attach false even when attaching is wanted, because attaching through
        // inflate would make it return the parent; the root is then added with addView.
        View root = inflater.inflate(R.layout.network_state_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NetworkStateItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go in the order error_msg, load_complete, progress_bar, retry_button. For
        // example, with both progress_bar and retry_button missing, the loop stops at
        // progress_bar, and that is the ID reported.
        missingId: {
            id = R.id.error_msg;
            TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
            if (errorMsg == null) {
                break missingId;
            }

            id = R.id.load_complete;
            TextView loadComplete = ViewBindings.findChildViewById(rootView, id);
            if (loadComplete == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.retry_button;
            Button retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root type throws ClassCastException
            // after all four lookups succeed.
            return new NetworkStateItemBinding((LinearLayout) rootView, errorMsg, loadComplete,
                    progressBar, retryButton);
        }
        // A missing child is reported as a NullPointerException carrying the full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
