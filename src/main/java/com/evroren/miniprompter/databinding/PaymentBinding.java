/*
 * Binds a PayViewModel to a pay-type selection layout whose view fields are declared in
 * WidgetPayTypeSelectBinding. A dirty-bit word records what changed: setting the view model or a
 * change in either observed LiveData sets a bit and schedules a rebind. executeBindings then takes
 * and clears the bits, reads the view model's result message and balance, and writes them into two
 * text views. Views 3 to 16 are found by id through sViewsWithIds, while slots 0 to 2 hold the
 * root and the two text views whose tags the constructor clears.
 */
package com.evroren.miniprompter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.evroren.miniprompter.R;
import com.evroren.miniprompter.viewmodel.PayViewModel;

public class PaymentBinding extends WidgetPayTypeSelectBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout rootLayout;

  // bit 0x1: extra description, 0x2: price, 0x4: view model, 0x8: invalidate all
  private long mDirtyFlags = -1L;

  static {
    includedLayouts = null;

    // Each entry maps a view id to its slot in the array that mapBindings fills, and the slots
    // must match the indices the constructor casts; for example, btn_pay_now goes to slot 16,
    // which is passed on as a Button.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_alipay, 3);
    sViewsWithIds.put(R.id.iv_ic_alipay, 4);
    sViewsWithIds.put(R.id.rb_alipay, 5);
    sViewsWithIds.put(R.id.view_wechat, 6);
    sViewsWithIds.put(R.id.rl_wechat, 7);
    sViewsWithIds.put(R.id.iv_ic_wechat_pay, 8);
    sViewsWithIds.put(R.id.rb_wechat, 9);
    sViewsWithIds.put(R.id.view_balance, 10);
    sViewsWithIds.put(R.id.rl_balance, 11);
    sViewsWithIds.put(R.id.iv_ic_balance_pay, 12);
    sViewsWithIds.put(R.id.rb_balance, 13);
    sViewsWithIds.put(R.id.view_price, 14);
    sViewsWithIds.put(R.id.tv_str_total, 15);
    sViewsWithIds.put(R.id.btn_pay_now, 16);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting only the 0x8 bit is enough because both masks used in executeBindings, 0xd and
      // 0xe, include it, so both text views are recomputed.
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit counts as pending, including the initial -1; executeBindings is what resets
      // the word to zero.
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 2 is accepted and sent to setViewModel; any other id changes nothing and
    // returns false, so the caller knows it was not taken.
    if (2 == variableId) {
      setViewModel((PayViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PayViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // The bit is set before the rebind request so the scheduled pass sees the new view model;
      // both text views depend on it through 0xd and 0xe.
      mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  public PaymentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 is the slot count, one slot for each index 0 to 16 that the private constructor casts.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 17, includedLayouts, sViewsWithIds));
  }
  private PaymentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of locally observed fields, matching the LiveData registrations with ids
    // 0 and 1 in executeBindings.
    super(bindingComponent, root, 2
        , (android.widget.Button) bindings[16]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.RadioButton) bindings[5]
        , (android.widget.RadioButton) bindings[13]
        , (android.widget.RadioButton) bindings[9]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[1]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.RelativeLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[6]
        );
    this.priceExtraText.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.totalPriceText.setTag(null);
    setRootTag(root);
    // Requests the first pass right away, so both text views get their empty or "-" defaults even
    // before a view model is set.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the result-message LiveData and 1 is the balance LiveData, as registered in
    // executeBindings; a true result tells the base class that a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeDataExtraDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeDataPrice((androidx.lifecycle.MutableLiveData<java.lang.Double>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDataExtraDesc(androidx.lifecycle.MutableLiveData<java.lang.String> DataExtraDesc, int fieldId) {
    // Only fieldId 0 marks the description dirty; any other id returns false and schedules
    // nothing.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDataPrice(androidx.lifecycle.MutableLiveData<java.lang.Double> DataPrice, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags under the lock means a change that arrives while views are
      // updating sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Double dataPriceGetValue = null;
    PayViewModel viewModel = this.mViewModel;
    boolean dataPriceGetValueIsNullBooleanIsNum = false;
    java.lang.String dataExtraDescGetValue = null;
    java.lang.String stringValueFormatInputDataPriceGetValue1 = null;
    java.lang.String dataPriceGetValueToStringUCString = null;
    LiveData<java.lang.String> dataExtraDesc = null;
    LiveData<java.lang.Double> dataPrice = null;
    boolean dataExtraDescGetValueIsNumInt1 = false;

    if ((dirtyFlags & 0xfL) != 0) {

        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.resultMessage
                    dataExtraDesc = viewModel.getResultMessage();
                }
                // Runs even when dataExtraDesc is null, so observation always follows the current
                // view model's LiveData, including when there is none.
                updateLiveDataRegistration(0, dataExtraDesc);

                if (dataExtraDesc != null) {
                    // read viewModel.resultMessage.getValue()
                    dataExtraDescGetValue = dataExtraDesc.getValue();
                }

                dataExtraDescGetValueIsNumInt1 = (dataExtraDescGetValue) != (null);
            if((dirtyFlags & 0xdL) != 0) {
                if(dataExtraDescGetValueIsNumInt1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Mask 0xe covers the price, view-model and invalidate-all bits, so the balance is re-read
        // when any of them changed.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.balance
                    dataPrice = viewModel.getBalance();
                }
                updateLiveDataRegistration(1, dataPrice);

                if (dataPrice != null) {
                    // read viewModel.balance.getValue()
                    dataPriceGetValue = dataPrice.getValue();
                }

                dataPriceGetValueIsNullBooleanIsNum = (dataPriceGetValue) == (null);
            if((dirtyFlags & 0xeL) != 0) {
                if(dataPriceGetValueIsNullBooleanIsNum) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        // Of the four branch bits set here and above, only 0x10 (balance present)
                        // is read later, to decide whether to format.
                        dirtyFlags |= 0x10L;
                }
            }
        }
    }

    if ((dirtyFlags & 0x10L) != 0) {
        // Uses the default locale with two decimals, so 12.5 becomes "12.50", or "12,50" in
        // locales with a comma separator.
        stringValueFormatInputDataPriceGetValue1 = String.format("%.2f", dataPriceGetValue);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // a missing description is shown as empty text
        if (!dataExtraDescGetValueIsNumInt1) {
            dataExtraDescGetValue = "";
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {
        // a missing price is shown as "-"
        dataPriceGetValueToStringUCString = "\uffe5" + (dataPriceGetValueIsNullBooleanIsNum ? "-" : stringValueFormatInputDataPriceGetValue1);
    }

    if ((dirtyFlags & 0xdL) != 0) {
        // Each view is written only when its mask matched, so a balance change alone leaves the
        // description text as it was.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceExtraText, dataExtraDescGetValue);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalPriceText, dataPriceGetValueToStringUCString);
    }
  }
}
