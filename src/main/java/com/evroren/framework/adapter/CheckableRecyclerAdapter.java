/*
 * Adds single- or multi-select check state to BaseRecyclerAdapter, keeping one Boolean per data
 * item in mCheckedStates, indexed like mData. Flags are appended only by addDataAndRefresh, so
 * positions passed to the check methods must be data indices below that list's size. checkInternal
 * and uncheckInternal rebuild the list of checked positions on each call by scanning every flag.
 * toggleCheck flips one position and refreshes the whole list.
 */
package com.evroren.framework.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.evroren.framework.utils.TLog;

import java.util.ArrayList;
import java.util.List;

public abstract class CheckableRecyclerAdapter<T> extends BaseRecyclerAdapter<T> {
    protected static final String TAG3 = "g";
    public static final int CHECK_SINGLE = 1;
    public static final int CHECK_MULTI = 2;
    /**
     * One flag per data item, appended as false in addDataAndRefresh; nothing here removes or
     * clears entries.
     */
    protected List<Boolean> mCheckedStates;
    private int mCheckType;
    /**
     * Only stored and returned; the check logic never reads it.
     */
    private int mCurPosition;


    public CheckableRecyclerAdapter(Context activity, RecyclerView recyclerView, int checkType) {
        super(activity, recyclerView);
        mCheckType = checkType;
        mCheckedStates = new ArrayList<>();
    }


    private void uncheckInternal(int position) {
        List<Integer> checkedPositions = getCheckedPositions();
        switch (mCheckType) {
            // In single mode unchecking does nothing, so toggling the checked row leaves it
            // checked.
            case CHECK_SINGLE:
                break;
            case CHECK_MULTI:
                // Clears the flag only when the scan finds it set; an unchecked position is left
                // alone.
                for (int i = 0; i < checkedPositions.size(); i++) {

                    if (checkedPositions.get(i) == position) {
                        TLog.verbose(TAG3,"already checked");
                        mCheckedStates.set(position, false);
                        break;
                    }
                }
                break;
        }

    }


    private void checkInternal(int position) {
        List<Integer> checkedPositions = getCheckedPositions();
        switch (mCheckType) {
            case CHECK_SINGLE:
                // Clears the one checked row before checking the new one. Example: with row 2
                // checked, checking 5 sets 2 false and 5 true; checking 2 again just keeps it
                // true.
                if (checkedPositions.size() > 0) {
                    int curCheckedPosition = checkedPositions.get(0);
                    if (curCheckedPosition != position) {
                        mCheckedStates.set(checkedPositions.get(0), false);
                        mCheckedStates.set(position, true);
                    } else {
                        mCheckedStates.set(position, true);
                    }
                } else {
                    mCheckedStates.set(position, true);
                }
                break;
            case CHECK_MULTI:
                // An already checked row returns early; otherwise its flag is set and other rows
                // stay as they are.
                for (int i = 0; i < checkedPositions.size(); i++) {

                    if (checkedPositions.get(i) == position) {
                        TLog.verbose(TAG3,"already checked");
                        return;
                    }
                }
                mCheckedStates.set(position, true);
                break;
        }

    }

    public void uncheckPosition(int position) {
        uncheckInternal(position);
    }


    public List<T> getCheckedItems() {
        List<Integer> checkedPositions = getCheckedPositions();
        List<T> checkedItems = new ArrayList<>();
        // Items come out in ascending position order, as getCheckedPositions lists them.
        for (int i = 0; i < checkedPositions.size(); i++) {
            checkedItems.add(getItem2(checkedPositions.get(i)));
        }
        return checkedItems;
    }

    public List<Integer> getCheckedPositions() {
        List<Integer> checkedPositions = new ArrayList<Integer>();
        for (int i = 0; i < mCheckedStates.size(); i++) {
            if (isChecked(i)) {
                checkedPositions.add(new Integer(i));
            }
        }
        return checkedPositions;
    }

    public int getCurPosition() {
        return mCurPosition;
    }

    public boolean isChecked(int position) {
        // Unboxes the stored flag; a position at or past the list's size throws
        // IndexOutOfBoundsException.
        return mCheckedStates.get(position);
    }

    public void checkPosition(int position) {
        checkInternal(position);
    }


    public void setCurPosition(int curPosition) {
        this.mCurPosition = curPosition;
    }


    public void toggleCheck(int position) {
        TLog.verbose(TAG3, "position is " + position);
        // Reads the flag directly, so a position without a flag throws here before any state
        // changes.
        if (mCheckedStates.get(position)) {
            uncheckInternal(position);
        } else {
            checkInternal(position);
        }
        // A whole-list refresh, so every row redraws, including a row unchecked by a single-mode
        // switch.
        notifyDataSetChanged();
    }

    @Override
    public void addDataAndRefresh(List<T> data) {
        // Adds one false flag per incoming item before super appends them, so flag i stays matched
        // to data item i. data must be non-null here, since size() is called on it.
        for(int i = 0; i < data.size(); i++) {
            mCheckedStates.add(new Boolean(false));
        }
        TLog.verbose(TAG3,"mChecks size is " + mCheckedStates.size());

        super.addDataAndRefresh(data);

    }
}
