/*
 * Binds one fans list item by showing the title of an InterFansItem in the inherited photographer
 * TextView. setFansItem stores the item, sets a dirty bit and requests a rebind. executeBindings
 * later takes and clears the dirty bits under a lock and rewrites the text only when the item
 * changed or everything was invalidated.
 */
package com.evroren.miniprompter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evroren.miniprompter.bean.InterFansItem;

public class FansItemBinding extends ListItemPhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIntArray;
    @NonNull
    private final ConstraintLayout rootLayout;

    // Bit 0x2 marks a changed fansItem, bit 0x4 a full rebind.
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        sparseIntArray = null;
    }

    public FansItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root for two bound views and returns them in an array: slot 0 holds
        // the root ConstraintLayout and slot 1 holds the TextView handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, sparseIntArray));
    }

    private FansItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.photographer.setTag(null);

        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings writes the text even if
        // setFansItem is never called.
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
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean retVal = true;
        // Variable id 1 routes to setClickListener and 3 to setFansItem; any other id is refused
        // with false.
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (3 == variableId) {
            setFansItem((InterFansItem) variable);
        } else {
            retVal = false;
        }
        return retVal;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying then zeroing under the lock means a setFansItem that arrives while bindings
            // run sets a fresh bit and gets another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        InterFansItem fansItem = this.fansItem;

        String fansItemTitle = null;

        boolean dirtyFlagsFansItemAndIntVarFansItemNotNull = false;

        // Mask 0x6 accepts either bit. For example, after setFansItem the flags are 0x2, 0x2 & 0x6
        // is nonzero, and the title is read; a null item leaves the title null, so the text is set
        // to null.
        if ((dirtyFlags & 0x6L) != 0) {
            dirtyFlagsFansItemAndIntVarFansItemNotNull = fansItem != null;
        }
        if (dirtyFlagsFansItemAndIntVarFansItemNotNull) {
            fansItemTitle = fansItem.getTitle();
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.photographer, fansItemTitle);
        }
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void setFansItem(@Nullable InterFansItem fansItem) {
        this.fansItem = fansItem;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
