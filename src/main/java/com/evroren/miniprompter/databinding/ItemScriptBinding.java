/*
 * Shows a ScriptItem's title and word in two TextViews inside a ScrollView, using the data binding
 * library. setItem stores the item, sets dirty bit 0x1 and asks for a rebind, while invalidateAll
 * sets bit 0x2. executeBindings later takes and clears the bits under the object's lock and copies
 * the text into the views. hasPendingBindings reports whether any bit is still waiting.
 * mDirtyFlags is the state shared between the setters and executeBindings.
 */
package com.evroren.miniprompter.databinding;

import android.view.View;

public class ItemScriptBinding extends com.evroren.miniprompter.databinding.ScriptPreviewFragmentBinding {

    /**
     * Both lookup tables are null: the layout has no included layouts and no views found by plain
     * ID, so mapBindings fills its array only from tagged views.
     */
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @androidx.annotation.NonNull
    private final android.widget.ScrollView scrollView;
    @androidx.annotation.NonNull
    private final android.widget.TextView titleView;
    @androidx.annotation.NonNull
    private final android.widget.TextView wordView;

    public ItemScriptBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings returns three slots, one per tagged view: the ScrollView in slot 0 and the
        // two TextViews in slots 1 and 2.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemScriptBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of locally observed fields; none are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Clears the tag used by mapBindings to find the view, now that the reference is stored in
        // a field.
        this.scrollView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.wordView = (android.widget.TextView) bindings[2];
        this.wordView.setTag(null);
        setRootTag(root);
        // Forces a first pass, so executeBindings writes the item's text, or null text if no item
        // has been set.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them, so a pending 0x1 is dropped; this
                // loses nothing because both bits lead to the same update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ID 3 is handled, and any other ID returns false so the caller knows it was
        // ignored; a non-ScriptItem value throws ClassCastException.
        if (3 == variableId) {
            setItem((com.evroren.prompter.bean.ScriptItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@androidx.annotation.Nullable com.evroren.prompter.bean.ScriptItem Item) {
        this.item = Item;
        synchronized(this) {
            // Set under the lock so a concurrent executeBindings() cannot drop this change.
            mDirtyFlags |= 0x1L;
        }
        // Reports the same ID 3 to property observers, then schedules a rebind instead of touching
        // the views at once.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing happen in one locked step, so a setItem that runs after this
            // sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evroren.prompter.bean.ScriptItem item = this.item;
        java.lang.String itemTitle = null;
        java.lang.String itemWord = null;

        // Mask 0x3 covers both bits, so either setItem (0x1) or invalidateAll (0x2) leads to an
        // update; for example, 0x2 & 0x3 = 0x2, which is non-zero. With a null item both strings
        // stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.word
                    itemWord = item.getWord();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordView, itemWord);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): set by invalidateAll
    flag mapping end*/
}
