/*
 * Turns one InterFansItem into the row's display: title, progress, remaining or boarded count,
 * status label, button look and visibility. The countdown and the user list are handed to
 * InterFansViewBinding. setData and invalidateAll only set bits in mDirtyFlags and request a
 * rebind, and executeBindings later takes and clears those bits under the object lock and
 * recomputes. Inside that pass, results such as whether src is "my" or the state is "waiting" are
 * recorded as extra bits in the local copy, and later steps test those bits. Views are written
 * only when bit 0x1 or 0x2 was set.
 */
package com.evroren.miniprompter.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.evroren.miniprompter.R;
import com.evroren.miniprompter.bean.DouyinInfo;
import com.evroren.miniprompter.binding.InterFansViewBinding;

import java.util.List;

public class ItemInterFansBindingImpl extends ItemInterFansBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two views that are looked up by id to slots 9 and 10 of the bindings array.
        // mapBindings fills the other slots from the views' tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tag, 9);
        sViewsWithIds.put(R.id.view_countdown, 10);
    }
    /**
     * The root LinearLayout in slot 0, held privately because no public field exposes it.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The status line in slot 5, written from state and check_state in executeBindings.
     */
    @NonNull
    private final TextView statusText;
    /**
     * The container in slot 7 that is passed to InterFansViewBinding.bindCountDown.
     */
    @NonNull
    private final LinearLayout tvLable;

    public ItemInterFansBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into 11 slots, and the slot each view lands in is what
        // the private constructor's casts depend on.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemInterFansBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: tvTitle comes from slot
        // 1 and tvTag from slot 9. localFieldCount is 0 because no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (cn.iwgang.countdownview.CountdownView) bindings[10]
            );
        // Clears the tags that mapBindings read to place these views in their slots.
        this.btnBoarding.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusText = (android.widget.TextView) bindings[5];
        this.statusText.setTag(null);
        this.tvLable = (android.widget.LinearLayout) bindings[7];
        this.tvLable.setTag(null);
        this.progressBar.setTag(null);
        this.tvCountRemain.setTag(null);
        this.tvTimeRemain.setTag(null);
        this.tvTitle.setTag(null);
        this.viewContainer.setTag(null);
        // setRootTag links the root view to this binding, so a later lookup on that view can find
        // it.
        setRootTag(root);
        // Marks everything dirty so the first pass writes every view even before setData is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh mark. Plain assignment replaces the start value and
                // any pending 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the id that setData reports through notifyPropertyChanged. Any other id returns
        // false, telling the caller it was not applied.
        if (2 == variableId) {
            setData((com.evroren.miniprompter.bean.InterFansItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.evroren.miniprompter.bean.InterFansItem Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the item as changed, and OR keeps a pending full refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, every call returns false and nothing is rebound from field
        // changes.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setData that races with this pass sets 0x1
        // again and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the dirty bits decide which derived values are recomputed below
        com.evroren.miniprompter.bean.InterFansItem item = mData;
        long dirtyItem = dirtyFlags & 0x3L;
        int checkStateNull = 0;
        int itemTarget_num;
        int itemReal_num;
        boolean itemIn_car;
        Drawable btnBoardingBackground;
        String btnBoardingText;
        boolean itemSrcEqualsMy;
        boolean itemStateEqualsWaiting;
        int progressValue;
        String titleValue;
        List<DouyinInfo> interFansUser;
        String itemState;
        if (dirtyItem != 0) {
            String itemSrc;
            // With no item, every derived value falls back to false, 0 or null. The row then shows
            // blank texts, zero progress and the not-in-car button look.
            if (item != null) {
                itemTarget_num = item.getTarget_num();
                itemReal_num = item.getReal_num();
                itemSrc = item.getSrc();
                itemIn_car = item.getIn_car();
                titleValue = item.getTitle();
                interFansUser = item.getUser();
                itemState = item.getState();
            } else {
                itemIn_car = false;
                itemTarget_num = 0;
                itemReal_num = 0;
                itemSrc = null;
                titleValue = null;
                interFansUser = null;
                itemState = null;
            }
            if (dirtyItem != 0) {
                // These bits only record which branch was taken for later tests in this pass, and
                // mDirtyFlags itself is not touched.
                if (itemIn_car) {
                    dirtyFlags |= 0x8000020L;
                } else {
                    dirtyFlags |= 0x4000010L;
                }
            }
            // Scaling by 100 before dividing gives a whole-number percentage: real 3 of target 8
            // gives 300 / 8 = 37.
            int realNumPercent = itemReal_num * 100;
            // in_car picks the grey hollow background and the boarded label. Otherwise the button
            // gets the main background and the join label.
            btnBoardingBackground = AppCompatResources.getDrawable(btnBoarding.getContext(), itemIn_car ? R.drawable.bg_hollow_srect_grey : R.drawable.bg_srorect_main);
            btnBoardingText = itemIn_car ? "已登机" : "登机互粉";
            // A null src counts as not "my". The not-"my" branch sets bit 0x400, which the button
            // visibility step reads later.
            if (itemSrc != null) {
                itemSrcEqualsMy = itemSrc.equals("my");
            } else {
                itemSrcEqualsMy = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemSrcEqualsMy) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if (itemState != null) {
                itemStateEqualsWaiting = itemState.equals("waiting");
            } else {
                itemStateEqualsWaiting = false;
            }
            if ((dirtyFlags & 0x400L) != 0) {
                if (itemStateEqualsWaiting) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // Depending on the waiting result, one of two decimal masks is added. The later
                // tests on 0x200000, 0x100000, 0x400000 and 0x40000 read bits from whichever mask
                // was added.
                dirtyFlags |= itemStateEqualsWaiting ? 11010048L : 5505024L;
            }
            // an item without a target shows no progress
            progressValue = itemTarget_num != 0 ? realNumPercent / itemTarget_num : 0;
        } else {
            progressValue = 0;
            itemSrcEqualsMy = false;
            itemIn_car = false;
            itemStateEqualsWaiting = false;
            itemTarget_num = 0;
            itemReal_num = 0;
            btnBoardingBackground = null;
            btnBoardingText = null;
            titleValue = null;
            itemState = null;
            interFansUser = null;
        }
        boolean itemStateEqualsStart;
        String endText;
        // This block runs only when earlier results raised one of the tested bits. It re-reads
        // in_car and state from the item and records whether the state is "start".
        if ((dirtyFlags & 0x450000L) != 0) {
            if ((dirtyFlags & 0x10000L) != 0) {
                if (item != null) {
                    itemIn_car = item.getIn_car();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= itemIn_car ? 134217760L : 67108880L;
                }
            }
            if ((dirtyFlags & 0x440000L) != 0) {
                itemState = item != null ? item.getState() : itemState;
                if (itemState != null) {
                    itemStateEqualsStart = itemState.equals("start");
                } else {
                    itemStateEqualsStart = false;
                }
                if ((dirtyFlags & 0x40000L) != 0) {
                    if (itemStateEqualsStart) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x400000L) != 0) {
                    dirtyFlags |= itemStateEqualsStart ? 32768L : 16384L;
                }
                // endText is the end literal for state "start", an empty string for other states,
                // and null when bit 0x400000 is clear.
                endText = (dirtyFlags & 0x400000L) != 0 ? itemStateEqualsStart ? "结束" : "" : null;
            } else {
                itemStateEqualsStart = false;
                endText = null;
            }
        } else {
            itemStateEqualsStart = false;
            endText = null;
        }
        String countRemainText;
        if ((dirtyFlags & 0x200000L) != 0) {
            // Remaining seats are target minus real, so target 10 and real 4 put 6 in the text.
            // The value is not clamped, so real above target gives a negative count.
            String remainPrefix = "剩余" + String.valueOf(itemTarget_num - itemReal_num);
            countRemainText = remainPrefix + "个名额";
        } else {
            countRemainText = null;
        }
        // The boarded-count text is built only when bit 0x100000 was raised, and only from
        // real_num.
        String boardedText = (0x100000L & dirtyFlags) != 0 ? String.valueOf(itemReal_num) + "人已登机" : null;
        long dirtyNotMy = 0x400L & dirtyFlags;
        int gone = 8;
        int checkStateBlank = 1;
        int boardingVisibility;
        // Button visibility is worked out only when src is not "my".
        if (dirtyNotMy != 0) {
            // A waiting item is treated as in the car here, so its button stays visible whatever
            // in_car says. An item that is neither waiting nor in the car gets 8, View.GONE.
            if (itemStateEqualsWaiting) {
                itemIn_car = true;
            }
            if (dirtyNotMy != 0) {
                dirtyFlags |= itemIn_car ? 8192L : 4096L;
            }
            if (!itemIn_car) {
                boardingVisibility = 8;
            } else {
                boardingVisibility = 0;
            }
        } else {
            boardingVisibility = 0;
        }
        long dirtyTexts = dirtyFlags & 0x3L;
        String timeRemainText;
        if (dirtyTexts != 0) {
            // A waiting item keeps the remaining-seat text, and every other state shows the
            // boarded count instead. The time label uses the take-off literal while waiting and
            // endText otherwise.
            if (!itemStateEqualsWaiting) {
                countRemainText = boardedText;
            }
            timeRemainText = itemStateEqualsWaiting ? "起飞" : endText;
        } else {
            countRemainText = null;
            timeRemainText = null;
        }
        // An item whose src is "my" gets GONE (8), and others use the visibility computed above.
        int btnBoardingVisibility = dirtyTexts != 0 ? !itemSrcEqualsMy ? boardingVisibility : gone : 0;
        long dirtyStarted = dirtyFlags & 0x200L;
        String checkState;
        boolean checkStateIsEmpty;
        // check_state is read only when the state is "start", the one case whose label depends on
        // it.
        if (dirtyStarted != 0) {
            if (item != null) {
                checkState = item.getCheck_state();
            } else {
                checkState = null;
            }
            if (checkState != null) {
                checkStateIsEmpty = checkState.isEmpty();
            } else {
                checkStateIsEmpty = false;
            }
            if (dirtyStarted != 0) {
                if (checkStateIsEmpty) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
        } else {
            checkStateIsEmpty = false;
            checkState = null;
        }
        long dirtyNotStarted = dirtyFlags & 0x100L;
        String finishedText;
        if (dirtyNotStarted != 0) {
            boolean itemStateEqualsFinish;
            if (itemState != null) {
                itemStateEqualsFinish = itemState.equals("finish");
            } else {
                itemStateEqualsFinish = false;
            }
            if (dirtyNotStarted != 0) {
                dirtyFlags |= itemStateEqualsFinish ? 128L : 64L;
            }
            // A "finish" state gets its own label, and any other state that is not "start" leaves
            // an empty status.
            finishedText = itemStateEqualsFinish ? "已结束" : "";
        } else {
            finishedText = null;
        }
        // checkStateNull becomes 1 only when check_state is null, because a null value skips the
        // empty test and raises 0x1000000.
        if ((0x1000000L & dirtyFlags) != 0 && checkState == null) {
            checkStateNull = 1;
        }
        long dirtyStartedText = dirtyFlags & 0x200L;
        String startedText;
        // A null or empty check_state keeps checkStateBlank at 1 and picks the shorter started
        // label. A non-empty value sets it to 0 and picks the longer label.
        if (dirtyStartedText != 0) {
            if (!checkStateIsEmpty) {
                checkStateBlank = checkStateNull;
            }
            if (dirtyStartedText != 0) {
                dirtyFlags |= checkStateBlank != 0 ? 8L : 4L;
            }
            startedText = checkStateBlank != 0 ? "已起飞" : "已起飞，已校验";
        } else {
            startedText = null;
        }
        // For state "start", the started label replaces the finish-or-empty result.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (itemStateEqualsStart) {
                finishedText = startedText;
            }
        } else {
            finishedText = null;
        }
        long dirtyViews = dirtyFlags & 0x3L;
        // The waiting label wins, and otherwise the label chosen above from start, finish or
        // neither is used.
        String statusValue = dirtyViews != 0 ? itemStateEqualsWaiting ? "待起飞" : finishedText : null;
        if (dirtyViews != 0) {
            // bindCountDown and bindUserList receive the raw item and user list, null included.
            ViewBindingAdapter.setBackground(this.btnBoarding, btnBoardingBackground);
            TextViewBindingAdapter.setText(this.btnBoarding, btnBoardingText);
            this.btnBoarding.setVisibility(btnBoardingVisibility);
            TextViewBindingAdapter.setText(this.statusText, statusValue);
            InterFansViewBinding.bindCountDown(this.tvLable, item);
            this.progressBar.setProgress(progressValue);
            TextViewBindingAdapter.setText(this.tvCountRemain, countRemainText);
            TextViewBindingAdapter.setText(this.tvTimeRemain, timeRemainText);
            TextViewBindingAdapter.setText(this.tvTitle, titleValue);
            InterFansViewBinding.bindUserList(this.viewContainer, interFansUser);
        }
    }
    /**
     * All bits are set at start; the constructor then narrows this to 0x2 through invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
