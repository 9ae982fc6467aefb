/*
 * Fills the view fields of ItemScriptTagBinding from one row layout and writes a ScriptTagItem's
 * tag name into typeText. The views come from two sources: slots 0 to 2 are found by tag and slots
 * 3 to 9 by plain ID through sViewsWithIds. The view in slot 3 is wrapped in its own
 * WidgetSequenceBinding. setItem and invalidateAll set dirty bits under the object's lock and
 * request a rebind. executeBindings then consumes those bits to refresh the text.
 */
package com.evroren.miniprompter.databinding;

import android.view.View;

import com.evroren.miniprompter.R;

public class ItemScriptTagBinding2 extends com.evroren.miniprompter.databinding.ItemScriptTagBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each plain view ID to its slot in the bindings array; slots 0 to 2 are left for the
        // tagged views, so the highest slot is 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.widget_sequence, 3);
        sViewsWithIds.put(R.id.view_root, 4);
        sViewsWithIds.put(R.id.view_right, 5);
        sViewsWithIds.put(R.id.view_actions, 6);
        sViewsWithIds.put(R.id.tv_del, 7);
        sViewsWithIds.put(R.id.tv_edit, 8);
        sViewsWithIds.put(R.id.cb_select, 9);
    }
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout itemLayout;
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout contentLayout;

    public ItemScriptTagBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array size of 10 is the highest slot, 9, plus one.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemScriptTagBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the mapped views in the superclass's parameter order, which is not slot order:
        // slot 9 comes first and slot 3 last. Slot 3 is wrapped with WidgetSequenceBinding.bind
        // when it was found and passed as null otherwise.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (bindings[3] != null) ? com.evroren.miniprompter.databinding.WidgetSequenceBinding.bind((android.view.View) bindings[3]) : null
            );
        // itemLayout (slot 0) and contentLayout (slot 2) are kept only in this class; their tags
        // are cleared once the references are stored.
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[2];
        this.contentLayout.setTag(null);
        // typeText is the inherited field filled from slot 1, and its tag is cleared like the
        // local views' tags.
        this.typeText.setTag(null);
        setRootTag(root);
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
                // Sets flag 1 only; executeBindings() treats both flags the same, so either
                // forces a full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ID 3 is accepted; a value that is not a ScriptTagItem throws
        // ClassCastException in the cast.
        if (3 == variableId) {
            setItem((com.evroren.prompter.bean.ScriptTagItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@androidx.annotation.Nullable com.evroren.prompter.bean.ScriptTagItem Item) {
        this.item = Item;
        synchronized(this) {
            // Marked dirty under the lock because executeBindings() reads and clears the flags on a
            // possibly different thread.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of ID 3 before scheduling the rebind; typeText changes only when
        // executeBindings runs.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the superclass got a count of 0), so there is never
        // a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing happen in one locked step, so a flag set after this point is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evroren.prompter.bean.ScriptTagItem item = this.item;
        java.lang.String itemTagName = null;

        // For example, right after construction dirtyFlags is 0x2, and 0x2 & 0x3 is non-zero.
        // tag_name is then read if an item exists, and typeText is set; with no item, typeText
        // gets null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.tag_name
                    itemTagName = item.getTag_name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, itemTagName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): set by invalidateAll
    flag mapping end*/
}
