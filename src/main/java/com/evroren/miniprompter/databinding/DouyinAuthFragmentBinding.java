/*
 * Binds a view model to an auth screen layout. It finds the layout's views once, watches five
 * sources on the view model, and rewrites only the views tied to sources that changed. Setting the
 * view model through setFragment, or a change from an observed source, sets a bit in mDirtyFlags
 * and schedules a rebind. executeBindings then takes and clears those bits, reads the current
 * LiveData values, derives texts, visibilities and a background, and writes them out group by
 * group. An included pay-type binding is kept in step: it gets the same view model, lifecycle
 * owner, invalidation and execution pass.
 */
package com.evroren.miniprompter.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.evroren.miniprompter.R;
import com.evroren.miniprompter.binding.InterFansViewBinding;
import com.evroren.miniprompter.binding.ViewBindingKt;
import com.evroren.miniprompter.bean.DouyinInfo;
import com.evroren.miniprompter.bean.DouyinInfoExtra;
import com.evroren.miniprompter.bean.InterFansItem;
import com.evroren.miniprompter.ui.fragment.InterFansDetailViewModel;

/**
 * Views written by this binding but not exposed by the superclass are kept as private fields here.
 * The inherited ones (btnVerifyRequest, ivCurDyPortrait, tvDouyinhao, tvRebind, tvTitle,
 * viewPayType) and the fragment field come from InterFansDetailFragmentBinding.
 */
public class DouyinAuthFragmentBinding extends InterFansDetailFragmentBinding {

    /**
     * Slot 12, which is the countdown layout, holds an include of widget_pay_type_select. That
     * include's binding is placed in slot 17 of the 29-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with ids but no expressions. mapBindings puts each one in the slot given here (18 to
     * 28) so it can be passed to the superclass constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(12, new String[] {"widget_pay_type_select"}, new int[] {17}, new int[] {com.evroren.miniprompter.R.layout.widget_pay_type_select});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tag, 18);
        sViewsWithIds.put(R.id.view_countdown, 19);
        sViewsWithIds.put(R.id.btn_rule_inter_fans, 20);
        sViewsWithIds.put(R.id.btn_video_inter_fans, 21);
        sViewsWithIds.put(R.id.gridview, 22);
        sViewsWithIds.put(R.id.tv_title_douyinhao, 23);
        sViewsWithIds.put(R.id.tv_switch_douyin, 24);
        sViewsWithIds.put(R.id.view_protocol, 25);
        sViewsWithIds.put(R.id.cb_protocol, 26);
        sViewsWithIds.put(R.id.tv_protocol_title, 27);
        sViewsWithIds.put(R.id.iv_rule_arrow, 28);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rlRoot;
    @NonNull
    private final android.widget.TextView tvNickname;
    @NonNull
    private final android.widget.LinearLayout layoutCountdown;
    @NonNull
    private final android.widget.LinearLayout layoutPayType;
    @NonNull
    private final android.widget.TextView tvLoginState;
    @NonNull
    private final android.widget.TextView tvAuthTitle;
    @NonNull
    private final android.widget.LinearLayout layoutFansItem;
    @NonNull
    private final android.widget.TextView tvFansState;
    @NonNull
    private final android.widget.LinearLayout layoutLoginHint;
    @NonNull
    private final android.widget.TextView tvFansCount;
    @NonNull
    private final android.widget.TextView tvFansHint;
    @NonNull
    private final android.widget.LinearLayout layoutRule;

    /**
     * mapBindings walks the inflated tree once to fill a 29-entry array indexed by the slot
     * numbers in the static tables. The private constructor then unpacks that array.
     */
    public DouyinAuthFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private DouyinAuthFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 matches the five local field ids (0 to 4) dispatched in onFieldChange. The casts
        // fix which slot feeds which superclass field, so these slot numbers must agree with the
        // static tables and the layout.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[21]
            , (android.widget.CheckBox) bindings[26]
            , (com.evroren.framework.widget.NoScrollGridView) bindings[22]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (cn.iwgang.countdownview.CountdownView) bindings[19]
            , (WidgetPayTypeSelectBinding) bindings[17]
            , (android.widget.RelativeLayout) bindings[25]
            );
        // Each view's tag is cleared once it has been located, for inherited and local views
        // alike.
        this.btnVerifyRequest.setTag(null);
        this.ivCurDyPortrait.setTag(null);
        this.rlRoot = (android.widget.RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.tvNickname = (android.widget.TextView) bindings[11];
        this.tvNickname.setTag(null);
        this.layoutCountdown = (android.widget.LinearLayout) bindings[12];
        this.layoutCountdown.setTag(null);
        this.layoutPayType = (android.widget.LinearLayout) bindings[15];
        this.layoutPayType.setTag(null);
        this.tvLoginState = (android.widget.TextView) bindings[2];
        this.tvLoginState.setTag(null);
        this.tvAuthTitle = (android.widget.TextView) bindings[3];
        this.tvAuthTitle.setTag(null);
        this.layoutFansItem = (android.widget.LinearLayout) bindings[4];
        this.layoutFansItem.setTag(null);
        this.tvFansState = (android.widget.TextView) bindings[5];
        this.tvFansState.setTag(null);
        this.layoutLoginHint = (android.widget.LinearLayout) bindings[6];
        this.layoutLoginHint.setTag(null);
        this.tvFansCount = (android.widget.TextView) bindings[7];
        this.tvFansCount.setTag(null);
        this.tvFansHint = (android.widget.TextView) bindings[8];
        this.tvFansHint.setTag(null);
        this.layoutRule = (android.widget.LinearLayout) bindings[9];
        this.layoutRule.setTag(null);
        this.tvDouyinhao.setTag(null);
        this.tvRebind.setTag(null);
        this.tvTitle.setTag(null);
        // Registers the included pay-type binding as a child of this one.
        setContainedBinding(this.viewPayType);
        // setRootTag attaches this binding to the root view. invalidateAll then marks everything
        // dirty so the first executeBindings pass fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        viewPayType.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewPayType.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setFragment((com.evroren.miniprompter.ui.fragment.InterFansDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.evroren.miniprompter.ui.fragment.InterFansDetailViewModel Data) {
        this.fragment = Data;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewPayType.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCurDyInfo((androidx.lifecycle.MutableLiveData<com.evroren.miniprompter.bean.DouyinInfo>) object, fieldId);
            case 1 :
                return onChangeDyInfo((androidx.lifecycle.MutableLiveData<com.evroren.miniprompter.bean.DouyinInfo>) object, fieldId);
            case 2 :
                return onChangePayTypeViewModel((WidgetPayTypeSelectBinding) object, fieldId);
            case 3 :
                return onChangeInterFansItem((androidx.lifecycle.MutableLiveData<com.evroren.miniprompter.bean.InterFansItem>) object, fieldId);
            case 4 :
                return onChangeSelfPrivacy((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its own bit only when fieldId is 0, the id for a whole-object change such
     * as a LiveData emitting a new value. Returning true makes the base class request a rebind;
     * any other fieldId is ignored.
     */
    private boolean onChangeCurDyInfo(androidx.lifecycle.MutableLiveData<com.evroren.miniprompter.bean.DouyinInfo> DataCurDyInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDyInfo(androidx.lifecycle.MutableLiveData<com.evroren.miniprompter.bean.DouyinInfo> DataDyInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePayTypeViewModel(WidgetPayTypeSelectBinding ViewPayType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInterFansItem(androidx.lifecycle.MutableLiveData<com.evroren.miniprompter.bean.InterFansItem> DataInterFansItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelfPrivacy(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataIfSelfPrivacy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock before any work. A change arriving mid-pass
        // then sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one view model even if setFragment runs meanwhile.
        InterFansDetailViewModel fragment = this.fragment;
        // Fallback for the pay-type layout whenever its show condition fails.
        int payTypeHiddenVisibility = View.GONE;
        String noPortraitUrl = null;
        Drawable btnVerifyRequestBackground;
        String tvAuthTitleText;
        String tvFansCountText;
        String tvFansHintText;
        boolean btnVerifyRequestEnabled;
        String btnVerifyRequestText;
        String itemTitle;
        boolean itemWaiting;
        String itemState;
        boolean itemNotWaiting;
        InterFansItem item;
        boolean hasCurDyInfo;
        boolean itemInCar;
        String curDyInfoNickname;
        String tvLoginStateText;
        String dyInfoNickname;
        LiveData<DouyinInfo> curDyInfoData;
        int curDyInfoVisibility;
        String tvRebindText;
        int noCurDyInfoVisibility;
        DouyinInfo curDyInfo;

        // Each group mask combines a source bit with 0x20 (fragment) and 0x40 (invalidateAll):
        // 0x61 for curDyInfo views, 0x62 for dyInfo texts, 0x68 for item views, 0x69 for the
        // countdown, 0x70 for the verify button. Higher bits are added to the local copy only, to
        // record which branch a value took.
        if ((dirtyFlags & 0x7bL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (fragment != null) {
                    curDyInfoData = fragment.getCurDyInfo();
                } else {
                    curDyInfoData = null;
                }
                // Registering under id 0 swaps the observed LiveData. The old source is dropped, a
                // null leaves nothing observed, and later emissions arrive in onFieldChange as
                // local field 0.
                updateLiveDataRegistration(0, curDyInfoData);
                if (curDyInfoData != null) {
                    curDyInfo = curDyInfoData.getValue();
                } else {
                    curDyInfo = null;
                }
                hasCurDyInfo = curDyInfo != null;
                // These higher bits record the hasCurDyInfo branch. Among them, 0x100000 is set
                // only when info is present, and it gates the portrait URL read further down.
                if ((dirtyFlags & 0x61L) != 0) {
                    if (hasCurDyInfo) {
                        dirtyFlags |= 0x544000L;
                    } else {
                        dirtyFlags |= 0x2a2000L;
                    }
                }
                if (curDyInfo != null) {
                    curDyInfoNickname = curDyInfo.getNickname();
                } else {
                    curDyInfoNickname = null;
                }
                // tvLoginState and layoutRule follow curDyInfoVisibility while layoutLoginHint
                // takes the opposite, so exactly one side is shown.
                curDyInfoVisibility = hasCurDyInfo ? View.VISIBLE : View.GONE;
                noCurDyInfoVisibility = hasCurDyInfo ? View.GONE : View.VISIBLE;
                tvLoginStateText = hasCurDyInfo ? "\u5df2\u767b\u673a" : "";
            } else {
                // When only interFansItem changed, hasCurDyInfo starts false here. The re-read
                // further down restores it for a waiting item, which is the only case where the
                // countdown decision uses it.
                hasCurDyInfo = false;
                curDyInfoVisibility = 0;
                noCurDyInfoVisibility = 0;
                curDyInfoNickname = null;
                curDyInfoData = null;
                curDyInfo = null;
                tvLoginStateText = null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<DouyinInfo> dyInfoData;
                if (fragment != null) {
                    dyInfoData = fragment.getDyInfo();
                } else {
                    dyInfoData = null;
                }
                updateLiveDataRegistration(1, dyInfoData);
                DouyinInfo dyInfo;
                if (dyInfoData != null) {
                    dyInfo = dyInfoData.getValue();
                } else {
                    dyInfo = null;
                }
                DouyinInfoExtra extraInfo;
                if (dyInfo != null) {
                    dyInfoNickname = dyInfo.getNickname();
                    extraInfo = dyInfo.getExtra_info();
                } else {
                    extraInfo = null;
                    dyInfoNickname = null;
                }
                // safeUnbox turns a missing extra info or expiry into zero, so the text shows 0
                // rather than null. For an expiry of 7, the result is the fixed prefix, then 7,
                // then a suffix that starts with a line break.
                String expiresPrefix = "\u6388\u6743\u5269\u4f59: " + String.valueOf(ViewDataBinding.safeUnbox(extraInfo
                        != null ? extraInfo.getExpires_day() : null));
                tvRebindText = expiresPrefix + "\u5929\n\u70b9\u6211\u91cd\u65b0\u6388\u6743";
            } else {
                tvRebindText = null;
                dyInfoNickname = null;
            }
            // The item is also read under 0x69 because the countdown depends on whether it is
            // waiting, even when only curDyInfo changed. Texts derived from the item are built
            // only under 0x68.
            if ((dirtyFlags & 0x69L) != 0) {
                LiveData<InterFansItem> itemData;
                if (fragment != null) {
                    itemData = fragment.getInterFansItem();
                } else {
                    itemData = null;
                }
                updateLiveDataRegistration(3, itemData);
                if (itemData != null) {
                    item = itemData.getValue();
                } else {
                    item = null;
                }
                if (item != null) {
                    itemState = item.getState();
                } else {
                    itemState = null;
                }
                // getStateText is called only when a view model exists; otherwise the title text
                // stays null.
                if ((dirtyFlags & 0x68L) != 0 && fragment != null) {
                    tvAuthTitleText = fragment.getStateText(itemState);
                } else {
                    tvAuthTitleText = null;
                }
                // A null state counts as not waiting.
                if (itemState != null) {
                    itemWaiting = itemState.equals("waiting");
                } else {
                    itemWaiting = false;
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    if (itemWaiting) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                itemNotWaiting = !itemWaiting;
                // Bit 0x80, set for a waiting item, triggers the curDyInfo re-read below; 0x100
                // marks the not-waiting case.
                if ((dirtyFlags & 0x69L) != 0) {
                    if (itemNotWaiting) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    int itemRealNum;
                    int itemTargetNum;
                    // With no item, the counts fall back to 0 and in_car to false, so the count
                    // texts still render, showing zeros.
                    if (item != null) {
                        itemRealNum = item.getReal_num();
                        itemTitle = item.getTitle();
                        itemTargetNum = item.getTarget_num();
                        itemInCar = item.getIn_car();
                    } else {
                        itemTitle = null;
                        itemTargetNum = 0;
                        itemInCar = false;
                        itemRealNum = 0;
                    }
                    if ((dirtyFlags & 0x68L) != 0) {
                        if (itemInCar) {
                            dirtyFlags |= 0x10000000L;
                        } else {
                            dirtyFlags |= 0x8000000L;
                        }
                    }
                    // For real_num 3 and target_num 10, the count text is a fixed prefix, 3, and a
                    // suffix. The hint is another fixed prefix, 10, and its own suffix.
                    String realNumPrefix = "\u5df2\u767b\u673a" + itemRealNum;
                    String targetNumPrefix = "\u6ee1" + itemTargetNum;
                    tvFansCountText = realNumPrefix + "\u4eba";
                    tvFansHintText = targetNumPrefix + "\u4eba\u5373\u53ef\u8d77\u98de\u4e92\u7c89";
                } else {
                    tvFansCountText = null;
                    tvFansHintText = null;
                    itemTitle = null;
                    itemInCar = false;
                }
            } else {
                tvFansCountText = null;
                tvFansHintText = null;
                item = null;
                itemTitle = null;
                itemState = null;
                tvAuthTitleText = null;
                itemInCar = false;
                itemWaiting = false;
                itemNotWaiting = false;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData<Boolean> selfPrivacyData;
                if (fragment != null) {
                    selfPrivacyData = fragment.getIfSelfPrivacy();
                } else {
                    selfPrivacyData = null;
                }
                updateLiveDataRegistration(4, selfPrivacyData);
                // A null LiveData or a null value unboxes to false, which leaves the button
                // enabled.
                boolean selfPrivacy = ViewDataBinding.safeUnbox(selfPrivacyData != null ? selfPrivacyData.getValue() : null);
                if ((dirtyFlags & 0x70L) != 0) {
                    // Records the selfPrivacy branch in the higher bits.
                    dirtyFlags |= selfPrivacy ? 1090523136L : 545261568L;
                }
                // With privacy on, the button is disabled and gets the light gray background and
                // one fixed text. With it off, the button is enabled and gets the main background
                // and the other fixed text.
                btnVerifyRequestEnabled = !selfPrivacy;
                btnVerifyRequestText = selfPrivacy ? "\u4f60\u8bbe\u7f6e\u4e86\u9690\u79c1\u8d26\u53f7\uff0c\u8fdd\u53cd\u4e86\u89c4\u5219\uff0c\u65e0\u6cd5\u9a8c\u8bc1"
                        : "\u6211\u5df2\u5173\u6ce8\u4e0a\u8ff0\u6240\u6709\u7528\u6237\uff0c\u8bf7\u6c42\u9a8c\u8bc1\u5e76\u9000\u6b3e >";
                if (selfPrivacy) {
                    // Both drawables are loaded through AppCompatResources with the button's own
                    // context.
                    btnVerifyRequestBackground = AppCompatResources.getDrawable(btnVerifyRequest.getContext(), R.drawable.bg_srorect_lightgray);
                } else {
                    btnVerifyRequestBackground = AppCompatResources.getDrawable(btnVerifyRequest.getContext(), R.drawable.bg_srorect_main);
                }
            } else {
                btnVerifyRequestBackground = null;
                btnVerifyRequestText = null;
                btnVerifyRequestEnabled = false;
            }
        } else {
            // No watched source changed, so every value here is a placeholder. None of the view
            // setters below run, because their masks are all clear; only the included binding is
            // still executed.
            btnVerifyRequestBackground = null;
            btnVerifyRequestText = null;
            tvLoginStateText = null;
            curDyInfoNickname = null;
            itemState = null;
            item = null;
            curDyInfoData = null;
            curDyInfo = null;
            tvRebindText = null;
            dyInfoNickname = null;
            itemTitle = null;
            tvFansHintText = null;
            tvFansCountText = null;
            tvAuthTitleText = null;
            btnVerifyRequestEnabled = false;
            curDyInfoVisibility = 0;
            itemInCar = false;
            noCurDyInfoVisibility = 0;
            itemWaiting = false;
            itemNotWaiting = false;
            hasCurDyInfo = false;
        }
        // Only for a waiting item. The current info is fetched again so hasCurDyInfo is correct
        // even when the curDyInfo group was skipped, for example when only interFansItem changed.
        if ((dirtyFlags & 0x80L) != 0) {
            LiveData<DouyinInfo> waitingCurDyInfoData = fragment != null ? fragment.getCurDyInfo() : curDyInfoData;
            updateLiveDataRegistration(0, waitingCurDyInfoData);
            if (waitingCurDyInfoData != null) {
                curDyInfo = waitingCurDyInfoData.getValue();
            }
            hasCurDyInfo = curDyInfo != null;
            // Branch bits are added only when the curDyInfo group is dirty, matching the earlier
            // block.
            if ((dirtyFlags & 0x61L) != 0) {
                if (hasCurDyInfo) {
                    dirtyFlags |= 0x544000L;
                } else {
                    dirtyFlags |= 0x2a2000L;
                }
            }
        }
        String tvFansStateText;
        // Only for an item that is not waiting. State "start" gives one fixed text, and any other
        // state gives an empty string.
        if ((dirtyFlags & 0x2000000L) != 0) {
            boolean itemStarted;
            if (itemState != null) {
                itemStarted = itemState.equals("start");
            } else {
                itemStarted = false;
            }
            if ((dirtyFlags & 0x2000000L) != 0) {
                dirtyFlags |= itemStarted ? 65536L : 32768L;
            }
            tvFansStateText = itemStarted ? "\u7ed3\u675f" : "";
        } else {
            tvFansStateText = null;
        }
        boolean checkStateEmpty;
        // Only for an item that is in the car. A non-null but empty check_state counts as empty; a
        // null check_state does not.
        if ((dirtyFlags & 0x10000000L) != 0) {
            String checkState;
            if (item != null) {
                checkState = item.getCheck_state();
            } else {
                checkState = null;
            }
            if (checkState != null) {
                checkStateEmpty = checkState.isEmpty();
            } else {
                checkStateEmpty = false;
            }
        } else {
            checkStateEmpty = false;
        }
        int layoutCountdownVisibility;
        // The countdown shows only when the item is waiting and curDyInfo holds no value. For
        // example, state "waiting" with a null curDyInfo gives VISIBLE, while any other state, or
        // a present curDyInfo, gives GONE.
        if ((dirtyFlags & 0x69L) != 0) {
            boolean hideCountdown;
            if (itemNotWaiting) {
                hideCountdown = true;
            } else {
                hideCountdown = hasCurDyInfo;
            }
            if ((dirtyFlags & 0x69L) != 0) {
                dirtyFlags |= hideCountdown ? 1024L : 512L;
            }
            if (hideCountdown) {
                layoutCountdownVisibility = View.GONE;
            } else {
                layoutCountdownVisibility = View.VISIBLE;
            }
        } else {
            layoutCountdownVisibility = 0;
        }
        int layoutPayTypeVisibility;
        if ((dirtyFlags & 0x68L) != 0) {
            // A waiting item replaces the state text with its own fixed text.
            if (itemWaiting) {
                tvFansStateText = "\u8d77\u98de";
            }
            // The pay type shows only when the item is in the car and its check_state is an empty
            // string. Every other combination falls back to GONE.
            if (!itemInCar) {
                checkStateEmpty = false;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                dirtyFlags |= checkStateEmpty ? 4294967296L : 2147483648L;
            }
            layoutPayTypeVisibility = checkStateEmpty ? View.VISIBLE : payTypeHiddenVisibility;
        } else {
            tvFansStateText = null;
            layoutPayTypeVisibility = 0;
        }
        // The URL is read only when 0x100000 was set, which happens only when curDyInfo is
        // present.
        String curDyInfoHeadimgurl = (dirtyFlags & 0x100000L) != 0 && curDyInfo != null ? curDyInfo.getHeadimgurl() : null;
        // A missing curDyInfo binds an empty URL. When the group is clean, portraitUrl stays null
        // and bindImage is skipped.
        String portraitUrl = (dirtyFlags & 0x61L) != 0 ? !hasCurDyInfo ? "" : curDyInfoHeadimgurl : noPortraitUrl;

        // Each block writes only the views of a dirty group, using values computed earlier in this
        // same pass.
        if ((dirtyFlags & 0x70L) != 0) {
            this.btnVerifyRequest.setEnabled(btnVerifyRequestEnabled);
            TextViewBindingAdapter.setText(this.btnVerifyRequest, btnVerifyRequestText);
            ViewBindingAdapter.setBackground(this.btnVerifyRequest, btnVerifyRequestBackground);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            ViewBindingKt.bindImage(this.ivCurDyPortrait, portraitUrl);
            TextViewBindingAdapter.setText(this.tvNickname, curDyInfoNickname);
            TextViewBindingAdapter.setText(this.tvLoginState, tvLoginStateText);
            this.tvLoginState.setVisibility(curDyInfoVisibility);
            this.layoutLoginHint.setVisibility(noCurDyInfoVisibility);
            this.layoutRule.setVisibility(curDyInfoVisibility);
        }
        if ((dirtyFlags & 0x69L) != 0) {
            this.layoutCountdown.setVisibility(layoutCountdownVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.layoutPayType.setVisibility(layoutPayTypeVisibility);
            TextViewBindingAdapter.setText(this.tvAuthTitle, tvAuthTitleText);
            // bindCountDown receives the item itself, which may be null.
            InterFansViewBinding.bindCountDown(this.layoutFansItem, item);
            TextViewBindingAdapter.setText(this.tvFansState, tvFansStateText);
            TextViewBindingAdapter.setText(this.tvFansCount, tvFansCountText);
            TextViewBindingAdapter.setText(this.tvFansHint, tvFansHintText);
            TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.tvDouyinhao, dyInfoNickname);
            TextViewBindingAdapter.setText(this.tvRebind, tvRebindText);
        }
        // The included binding gets the current view model whenever the fragment bit or
        // invalidateAll is set.
        if ((dirtyFlags & 0x60L) != 0) {
            this.viewPayType.setViewModel(fragment);
        }
        // Runs the included binding's pending work at the end of this pass, so a view model just
        // handed to it takes effect now.
        ViewDataBinding.executeBindingsOn(viewPayType);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* 0x1 curDyInfo, 0x2 dyInfo, 0x4 viewPayType, 0x8 interFansItem, 0x10 ifSelfPrivacy,
       0x20 fragment, 0x40 invalidateAll; higher bits select branches inside executeBindings */
}
