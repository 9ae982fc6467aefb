/*
 * Concrete binding for the flash-message row that copies the view model's content string into the
 * content text view. setViewModel stores the model, sets a bit in dirtyFlags and requests a
 * rebind; executeBindings later snapshots and clears the bits and updates the text only when the
 * view-model bit or the invalidate-all bit is set. All reads and writes of dirtyFlags happen under
 * the instance lock.
 */
package com.evroren.prompter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evroren.prompter.BindingIds;

import itemmodel.FlashMsgItemViewModel;

public class ItemFlashmsgBindingImpl extends ItemFlashmsgBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout container;

  public ItemFlashmsgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a two-slot array; slot 0 holds the root ConstraintLayout and slot 1 the
    // content text view, matching the casts below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemFlashmsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.container = (ConstraintLayout) bindings[0];
    // The tags on the mapped views are cleared once they are found, and setRootTag then ties the
    // root view to this binding.
    this.container.setTag(null);
    this.content.setTag(null);
    setRootTag(root);
    // The dirtyFlags initializer sets every bit, and invalidateAll then overwrites it with 0x4 so
    // the first executeBindings writes the text.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the invalidate-all bit; it is assigned rather than OR-ed, so a pending view-model
        // bit is dropped, but the 0x6 mask in executeBindings matches either bit.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BindingIds.clickListener == variableId) {
      setClickHandler((View.OnClickListener) variable);
    }
    else if (BindingIds.viewModel == variableId) {
      setViewModel((FlashMsgItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHandler(@Nullable View.OnClickListener clickListener) {
    // Only the field is stored: no flag bit is set, and executeBindings never reads it.
    this.clickHandler = clickListener;
  }

  @Override
  public void setViewModel(@Nullable FlashMsgItemViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        // Example: from 0 this gives 0x2, and 0x2 & 0x6 is non-zero, so the next pass reads
        // getContent again.
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the constructor passes a count of 0), so this never
    // requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and reset under the lock, so a setter running during the view update
      // sets fresh bits that schedule another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String viewModelContent = null;
    FlashMsgItemViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0x6L) != 0) {



        // A null view model leaves viewModelContent null, and the content text view is given null.
        if (viewModel != null) {
          // read viewModel.getContent()
          viewModelContent = viewModel.getContent();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      TextViewBindingAdapter.setText(this.content, viewModelContent);
    }
  }
  private  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
