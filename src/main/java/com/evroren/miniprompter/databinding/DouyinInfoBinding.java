/*
 * Binds a DouyinInfo to one account row with Android data binding. setDouyinInfo stores the item,
 * sets a dirty bit and requests a rebind. executeBindings later reads and clears the bits under a
 * lock, then writes the nickname and toggles the default label and the set-default button.
 * mapBindings finds the views once, into an 11-slot array whose entries the constructor casts and
 * passes to the base class.
 */
package com.evroren.miniprompter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evroren.miniprompter.R;
import com.evroren.miniprompter.bean.DouyinInfo;

/**
 * Data binding for one Douyin account row: shows the nickname and whether it is the default
 * account.
 */
public class DouyinInfoBinding extends ItemDouyinAccountBinding {

    /**
     * The layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no expressions; slots 1 to 3 are the bound views.
        sViewsWithIds = new SparseIntArray();
        // The slot numbers must match the indexes the private constructor casts; for example,
        // iv_portrait is slot 6, which is cast to ImageView.
        sViewsWithIds.put(R.id.view_title, 4);
        sViewsWithIds.put(R.id.view_portrait, 5);
        sViewsWithIds.put(R.id.iv_portrait, 6);
        sViewsWithIds.put(R.id.tv_rebind, 7);
        sViewsWithIds.put(R.id.view_btns, 8);
        sViewsWithIds.put(R.id.btn_unbind, 9);
        sViewsWithIds.put(R.id.btn_supplement, 10);
    }
    /**
     * Slot 0 of the mapped array, the row's root view.
     */
    @NonNull
    private final LinearLayout rootLayout;

    // bit 0x1: douyinInfo changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public DouyinInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills 11 slots, with slot 0 holding the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DouyinInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (Button) bindings[10]
            , (Button) bindings[9]
            , (ImageView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[8]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[4]
            );
        // Clears the tags that data binding used to locate these views, now that they are held in
        // fields.
        this.btnSetDefault.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDefault.setTag(null);
        this.tvNickname.setTag(null);
        // setRootTag links the root view to this binding, so the binding can later be looked up
        // from the view.
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass writes the views even before any item is
        // set. With no item, it shows an empty nickname, hides the default label and shows the
        // set-default button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags instead of OR-ing them; both bits are covered by the 0x3 test
                // in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1 before the constructor's
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The module's binding ids have no entry for douyinInfo; callers use setDouyinInfo.
        return false;
    }

    @Override
    public void setDouyinInfo(@Nullable DouyinInfo DouyinInfo) {
        this.douyinInfo = DouyinInfo;
        synchronized(this) {
            // Setting the same item again still marks it dirty and rebinds, because nothing
            // compares it with the previous value.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field triggers a rebind; only setDouyinInfo and
        // invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock, so a concurrent setDouyinInfo
        // either falls into this pass or sets a bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String nickname = null;
        boolean isDefault = false;
        DouyinInfo info = douyinInfo;

        // 0x3 covers both bits, so either a new item or invalidateAll rewrites all three views.
        if ((dirtyFlags & 0x3L) != 0) {
            if (info != null) {
                nickname = info.getNickname();
                // def 1 marks the default account.
                isDefault = info.getDef() == 1;
            }
            // The adapter skips the write when the new text equals the current one.
            TextViewBindingAdapter.setText(this.tvNickname, nickname);
            // def 1 shows the default label and hides the button; any other def, or no item, does
            // the opposite.
            this.tvDefault.setVisibility(isDefault ? View.VISIBLE : View.GONE);
            this.btnSetDefault.setVisibility(isDefault ? View.GONE : View.VISIBLE);
        }
    }
}
