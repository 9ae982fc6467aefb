/*
 * Fills one balance-record row from a BalanceItem and a map from type code to display name.
 * Setters store a variable, set its dirty bit and request a rebind; executeBindings later reads
 * and clears the bits under the lock and updates only the views whose inputs changed. Bit 1 marks
 * the item, bit 2 the name map, and bit 4 everything (from invalidateAll). Bits 8 to 64 are set
 * only inside a single executeBindings pass to choose between the signed and unsigned amount text.
 */
package com.evroren.miniprompter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evroren.miniprompter.R;
import com.evroren.miniprompter.bean.BalanceItem;
import com.evroren.miniprompter.binding.InterFansViewBinding;

import java.util.Map;

/**
 * Binding implementation for a balance record item.
 */
public class BalanceItemBinding2 extends BalanceItemBinding {

    /**
     * Both null: the layout has no included layouts and no extra ID-only views to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout relativeLayout;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final TextView amountText;
    @NonNull
    private final TextView balanceLabel;

    /**
     * Starts at all bits set; the constructor's invalidateAll then replaces this with 4, so the
     * first executeBindings refreshes every view.
     */
    private long mDirtyFlags = -1L;

    public BalanceItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five view slots are mapped. Slot 1 goes to the superclass as type, and slots 0 and 2
        // to 4 are held here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * bindings holds the views in slot order; the casts assume the layout puts the root
     * RelativeLayout in slot 0 and TextViews in slots 1 to 4.
     */
    private BalanceItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                );
        this.relativeLayout = (RelativeLayout) bindings[0];
        // Each mapped view has its tag cleared once it is captured; the same is done for type,
        // which the superclass holds.
        this.relativeLayout.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        this.amountText = (TextView) bindings[3];
        this.amountText.setTag(null);
        this.balanceLabel = (TextView) bindings[4];
        this.balanceLabel.setTag(null);
        this.type.setTag(null);
        // Links the root view to this binding, and invalidateAll then schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and executeBindings use, so a change
        // made from another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 4 rather than OR-ing clears any partial bits; since 4 falls inside both
            // the 5 and 7 masks, every view is rewritten.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable IDs 3 (balance item) and 4 (type-name map) are known; any other ID leaves
        // state unchanged and returns false.
        if (3 == variableId) {
            setBalanceItem((BalanceItem) variable);
        }
        else if (4 == variableId) {
            setTypeNames((Map<Integer, String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBalanceItem(@Nullable BalanceItem balanceItem) {
        this.mBalanceItem = balanceItem;
        synchronized(this) {
            // Bit 1 marks only the item as changed, so the next pass recomputes time, amount,
            // balance and type name.
            mDirtyFlags |= 1;
        }
        // Notifies listeners with the same ID setVariable accepts for this property, then
        // schedules the rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setTypeNames(@Nullable Map<Integer, String> typeNames) {
        this.mTypeNames = typeNames;
        synchronized(this) {
            // Bit 2 falls only under mask 7, so a new map refreshes just the type-name text, not
            // the amount or time.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so any field change is reported as unhandled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a setter called during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BalanceItem balanceItem = this.mBalanceItem;
        Map<Integer, String> typeNames = this.mTypeNames;
        double balanceItemAmount = 0.0;
        int balanceItemType = 0;
        boolean amountNotNegative = false;
        long createTimeMillis = 0;
        int amountTextColor = 0;
        String balanceText = null;
        String typeName = null;

        if ((dirtyFlags & 7) != 0) {
            // Mask 5 (item or all) gates the values that depend only on the item; with a null item
            // they stay 0.0 and 0, giving "+0.0" and a time of 0.
            if ((dirtyFlags & 5) != 0) {
                double balanceItemCurBalance = 0.0;
                long balanceItemCreateTime = 0;
                if (balanceItem != null) {
                    balanceItemAmount = balanceItem.getAmount();
                    balanceItemCurBalance = balanceItem.getCur_balance();
                    balanceItemCreateTime = balanceItem.getCreate_time();
                }
                // Zero counts as non-negative, so an amount of 0.0 shows "+0.0" in the sky-blue
                // color.
                amountNotNegative = balanceItemAmount >= 0.0;
                boolean amountNegative = balanceItemAmount < 0.0;
                String balanceItemCurBalanceString = String.valueOf(balanceItemCurBalance);
                // timestamp in seconds to milliseconds
                createTimeMillis = balanceItemCreateTime * 1000;
                // Bit 16 or 8 tells the formatting block below to build the amount string, with
                // bit 16 also requesting the plus-sign variant.
                if (amountNotNegative) {
                    dirtyFlags |= 16;
                }
                else {
                    dirtyFlags |= 8;
                }
                if (amountNegative) {
                    dirtyFlags |= 64;
                }
                else {
                    dirtyFlags |= 32;
                }
                // The color is read through the amount view's resources: red when the amount is
                // below zero, otherwise sky blue.
                amountTextColor = getColorFromResource(amountText, amountNegative ? R.color.red : R.color.skyBlue);
                // The current balance is shown with String.valueOf formatting after a fixed label,
                // e.g. 25.5 gives that label followed by "25.5".
                balanceText = "余额: " + balanceItemCurBalanceString;
            }
            // The type code is read on any change (mask 7), because the shown name depends on both
            // the item and the map.
            if (balanceItem != null) {
                balanceItemType = balanceItem.getType();
            }
            // With a null item the code stays 0, so key 0 is looked up; a null map or a missing
            // key leaves the type text null.
            typeName = typeNames != null ? typeNames.get(Integer.valueOf(balanceItemType)) : null;
        }

        String amountString = null;
        String signedAmountString = null;
        // Bits 8 and 16 are set only when the item block ran, so the string is built only then;
        // for -3.0 it is "-3.0" with no plus sign added.
        if ((dirtyFlags & 0x18) != 0) {
            amountString = String.valueOf(balanceItemAmount);
            // non-negative amounts get a leading plus sign
            if ((dirtyFlags & 0x10) != 0) {
                signedAmountString = "+" + amountString;
            }
        }

        // Update views
        if ((dirtyFlags & 5) != 0) {
            // e.g. amount 12.5 gives "+12.5" in sky blue, and -4.0 gives "-4.0" in red.
            String amountDisplay = amountNotNegative ? signedAmountString : amountString;
            // createTimeMillis is the item's time in seconds multiplied by 1000, e.g. 60 becomes
            // 60000.
            InterFansViewBinding.bindDateTime(this.timeText, createTimeMillis);
            TextViewBindingAdapter.setText(this.amountText, amountDisplay);
            this.amountText.setTextColor(amountTextColor);
            TextViewBindingAdapter.setText(this.balanceLabel, balanceText);
        }
        // Runs for any dirty bit, including a change to the map alone.
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.type, typeName);
        }
    }
}
