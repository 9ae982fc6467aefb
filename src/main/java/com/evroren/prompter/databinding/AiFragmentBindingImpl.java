/*
 * Concrete binding for ai_fragment with no variables and no observed fields. Its constructor finds
 * the views, hands them to the parent class and marks itself dirty. Its only runtime state is the
 * dirty-flag word, guarded by this object's lock.
 */
package com.evroren.prompter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.prompter.ResourceIds;

public class AiFragmentBindingImpl extends AiFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view ID to its slot in the array that mapBindings fills; slot 0 is the root,
        // so bt_test_clear lands in slot 10 and is passed below as btTestClear.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.ViewIds.view_ai_debug, 1);
        sViewsWithIds.put(ResourceIds.ViewIds.view_title, 2);
        sViewsWithIds.put(ResourceIds.ViewIds.tv_title, 3);
        sViewsWithIds.put(ResourceIds.ViewIds.iv_hide, 4);
        sViewsWithIds.put(ResourceIds.ViewIds.et_res, 5);
        sViewsWithIds.put(ResourceIds.ViewIds.et_log, 6);
        sViewsWithIds.put(ResourceIds.ViewIds.et_test, 7);
        sViewsWithIds.put(ResourceIds.ViewIds.sw_test_ai, 8);
        sViewsWithIds.put(ResourceIds.ViewIds.sw_test_partial, 9);
        sViewsWithIds.put(ResourceIds.ViewIds.bt_test_clear, 10);
        sViewsWithIds.put(ResourceIds.ViewIds.bt_test_send, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    // bit 0x1 marks a pending rebind of any variable
    private long mDirtyFlags = -1L;

    public AiFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover the root plus the eleven views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AiFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields; each slot is cast to the type of its parent field, so a view of
        // another type in the layout would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared first, and setRootTag then links this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind, so the first binding pass runs.
        invalidateAll();
    }

    // marks everything dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // tells whether a rebind is still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    // there are no variables to bind, so only the dirty flags are cleared
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
