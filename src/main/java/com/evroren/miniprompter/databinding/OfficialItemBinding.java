/*
 * Fills an OfficialItem row. setItem, or setVariable with id 3, stores the item, sets a dirty bit
 * and requests a rebind. executeBindings later writes the item's official name to tvType and its
 * count plus a fixed suffix to descText. The constructor maps the four views once, clears their
 * binding tags and calls invalidateAll, so the first pass writes both texts even with no item set.
 * dirtyFlags is shared across threads and guarded by this: setters OR bits in, and executeBindings
 * takes and clears them in one synchronized step.
 */
package com.evroren.miniprompter.databinding;

import android.view.View;

import com.evroren.miniprompter.R;

public class OfficialItemBinding extends ItemOfficialBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Places iv_right_arrow at index 3 of the array mapBindings returns. The constructor casts
        // that index to the ImageView handed to the superclass, so the array size 4 below must
        // cover it.
        sViewsWithIds.put(R.id.iv_right_arrow, 3);
    }
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView descText;

    // bit 0: item changed, bit 1: full rebind requested
    private long dirtyFlags = -1L;
    public OfficialItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 4 is the bindings array length. Index 0 is the root layout, 1 is tvType, 2 is descText
        // and 3 is the arrow ImageView.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OfficialItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descText = (android.widget.TextView) bindings[2];
        this.descText.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x2, so the first executeBindings runs with only the
        // full-rebind bit set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending item bit. That is harmless
                // because executeBindings tests both bits with the same 0x3 mask.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id for item, the same id setItem passes to notifyPropertyChanged. Any
        // other id leaves the binding unchanged and returns false.
        if (3 == variableId) {
            setItem((com.evroren.prompter.bean.OfficialItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@androidx.annotation.Nullable com.evroren.prompter.bean.OfficialItem Item) {
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 3 and schedules a pass. The views change only when
        // executeBindings runs.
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
            dirtyFlags = this.dirtyFlags;
            // Copying and zeroing under one lock means a setItem arriving after this point sets a
            // fresh bit and triggers another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        java.lang.String countText = null;
        int itemCount = 0;
        java.lang.String officialName = null;
        com.evroren.prompter.bean.OfficialItem Item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves officialName null and itemCount 0. tvType is then cleared and
                // descText shows "0" followed by the suffix.
                if (Item != null) {
                    // read item.official_name
                    officialName = Item.getOfficial_name();
                    // read item.count
                    itemCount = Item.getCount();
                }


                // For example, a count of 12 gives "12" followed by the fixed suffix.
                countText = itemCount + "\u4e2a\u8bdd\u672f";
        }
        // Uses the same 0x3 mask, so both texts are written whenever an item change or a full
        // rebind is pending.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, countText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, officialName);
        }
    }
}
