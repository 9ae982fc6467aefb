/*
 * Connects a TestActivity's text view field to the matching view in its layout and later clears
 * it. Binding from the activity alone searches the window's decor view. unbind nulls the field and
 * the back reference, so a second call fails.
 */
package com.evroren.miniprompter.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evroren.miniprompter.R;

public class TestActivity_ViewBinding implements Unbinder {
    private TestActivity activity;

    @UiThread
    public TestActivity_ViewBinding(TestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        TestActivity activity = this.activity;
        // A null back reference means unbind already ran once.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.tvTest = null;
    }

    @UiThread
    public TestActivity_ViewBinding(TestActivity target, View source) {
        this.activity = target;
        // Fails when the source tree has no such id or the view is not a TextView; the quoted
        // field name labels that error.
        target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvTest'", TextView.class);
    }
}
