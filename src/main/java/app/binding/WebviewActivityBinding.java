/*
 * Binds the activity_appframework_webview layout, whose root is a CoordinatorLayout, to a
 * ProgressBar and to a LinearLayout stored in the webview field. bind is the only way to build an
 * instance, and inflate creates the root and passes it to bind. A root without either child makes
 * bind throw instead of returning.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.framework.R;

public final class WebviewActivityBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

     @NonNull
    public final ProgressBar progressBar;

     @NonNull
    public final LinearLayout webview;

    private WebviewActivityBinding(@NonNull CoordinatorLayout rootView,
           @NonNull ProgressBar progressBar, @NonNull LinearLayout viewWebview) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.webview = viewWebview;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added separately, so bind is handed the layout root
        // rather than the container.
        View root = inflater.inflate(R.layout.activity_appframework_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebviewActivityBinding bind(@NonNull View rootView) {
        int id;
        // progress_bar is checked first, then view_webview. Whichever lookup fails first leaves id
        // at that ID and skips the rest.
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.view_webview;
            LinearLayout viewWebview = ViewBindings.findChildViewById(rootView, id);
            if (viewWebview == null) {
                break missingId;
            }

            // The webview field receives the LinearLayout found under R.id.view_webview.
            return new WebviewActivityBinding((CoordinatorLayout) rootView, progressBar,
                    viewWebview);
        }
        // The thrown message names the first missing child, taken from the id left by the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
