/*
 * Builds the concrete binding for the remoter fragment layout, which has no variables and no
 * observed fields. A static table maps each view id to a slot. mapBindings fills a 34-slot array
 * with the root at index 0 and the identified views at 1 through 33. The private constructor casts
 * the slots into the superclass fields in parameter order, tags the root and marks the binding
 * dirty. The dirty flags then feed the usual rebind cycle. executeBindings only clears them, so no
 * view is ever updated by a rebind.
 */
package com.evroren.prompter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evroren.prompter.ResourceIds;

public class RemoterFragmentBindingImpl extends RemoterFragmentBinding {

    /**
     * Null means mapBindings has no included layouts to resolve for this tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a fixed slot index. The same index must be used when that slot is cast
        // in the constructor below, or the wrong view reaches a field.
        sViewsWithIds = new SparseIntArray();

        // For example, iv_back is put in slot 1, and bindings[1] is passed as the ivBack argument.
        sViewsWithIds.put(ResourceIds.ViewIds.iv_back, 1);

        sViewsWithIds.put(ResourceIds.ViewIds.tv_remoter_title, 2);
        sViewsWithIds.put(ResourceIds.ViewIds.tv_status, 3);
        sViewsWithIds.put(ResourceIds.ViewIds.iv_faq, 4);
        sViewsWithIds.put(ResourceIds.ViewIds.btn_video_tutorial, 5);
        sViewsWithIds.put(ResourceIds.ViewIds.tv_desc0, 6);
        sViewsWithIds.put(ResourceIds.ViewIds.tv_desc1, 7);
        sViewsWithIds.put(ResourceIds.ViewIds.tv_desc2, 8);
        sViewsWithIds.put(ResourceIds.ViewIds.iv_live_banner, 9);
        sViewsWithIds.put(ResourceIds.ViewIds.btn_previous, 10);
        sViewsWithIds.put(ResourceIds.ViewIds.btn_next, 11);
        sViewsWithIds.put(ResourceIds.ViewIds.view_touch_pad, 12);
        sViewsWithIds.put(ResourceIds.ViewIds.btn_pad_up, 13);
        sViewsWithIds.put(ResourceIds.ViewIds.btn_pad_down, 14);
        sViewsWithIds.put(ResourceIds.ViewIds.btn_pad_left, 15);
        sViewsWithIds.put(ResourceIds.ViewIds.btn_pad_right, 16);
        sViewsWithIds.put(ResourceIds.ViewIds.cb_play, 17);
        sViewsWithIds.put(ResourceIds.ViewIds.cb_float, 18);
        sViewsWithIds.put(ResourceIds.ViewIds.cb_ai, 19);
        sViewsWithIds.put(ResourceIds.ViewIds.btn_reset, 20);
        sViewsWithIds.put(ResourceIds.ViewIds.btn_list, 21);
        sViewsWithIds.put(ResourceIds.ViewIds.btn_font_size_minus, 22);
        sViewsWithIds.put(ResourceIds.ViewIds.btn_font_size_plus, 23);
        sViewsWithIds.put(ResourceIds.ViewIds.btn_speed_minus, 24);
        sViewsWithIds.put(ResourceIds.ViewIds.btn_speed_plus, 25);
        sViewsWithIds.put(ResourceIds.ViewIds.btn_flash, 26);
        sViewsWithIds.put(ResourceIds.ViewIds.tv_ai_hint, 27);
        sViewsWithIds.put(ResourceIds.ViewIds.view_ai_status, 28);
        sViewsWithIds.put(ResourceIds.ViewIds.iv_speaking1, 29);
        sViewsWithIds.put(ResourceIds.ViewIds.iv_speaking2, 30);
        sViewsWithIds.put(ResourceIds.ViewIds.iv_speaking3, 31);
        sViewsWithIds.put(ResourceIds.ViewIds.iv_guide, 32);
        // fl_ai takes slot 33, the highest index, which is why the array size passed to
        // mapBindings is 34.
        sViewsWithIds.put(ResourceIds.ViewIds.fl_ai, 33);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public RemoterFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 counts the root in slot 0 plus the 33 identified views. mapBindings walks the tree
        // and places each view by the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private RemoterFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed. Casts follow the superclass parameter
        // order, not slot order; for example, the first argument, btnFlash, takes bindings[26],
        // which is where btn_flash was mapped.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[23]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[5]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[12]
            );
        // Slot 0 holds the layout root, the only view kept in this class.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the inflated layout left on the root, so the next call can store this
        // binding on it.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so looking up the binding for that view later
        // returns this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass through executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables or fields to track separately.
                dirtyFlags = 0x1L;
        }
        // Called outside the lock, so scheduling cannot block other threads reading dirtyFlags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means a rebind is still pending. executeBindings is the only place
            // that resets it to zero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports success for every variable id and value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view value is written, so
            // hasPendingBindings turns false afterward.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
