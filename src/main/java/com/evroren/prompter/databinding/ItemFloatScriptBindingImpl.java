/*
 * Concrete binding that copies a ScriptItem's title into the type text view. setItem stores the
 * item, ORs 0x1 into dirtyFlags and requests a rebind; invalidateAll assigns 0x2. executeBindings
 * takes and clears the flags under the instance lock and sets the text if either bit was present.
 * The choose button, right layout and root layout are located by id and exposed, but are never
 * written to here.
 */
package com.evroren.prompter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evroren.prompter.BindingIds;
import com.evroren.prompter.ResourceIds;
import com.evroren.prompter.bean.ScriptItem;

public class ItemFloatScriptBindingImpl extends ItemFloatScriptBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views found only by id get fixed slots: root layout 2, right layout 3 and choose button 4,
    // while slots 0 and 1 hold the container and the type text.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.ViewIds.view_root, 2);
    sViewsWithIds.put(ResourceIds.ViewIds.view_right, 3);
    sViewsWithIds.put(ResourceIds.ViewIds.btn_choose, 4);
  }
  @NonNull
  private final LinearLayout container;

  public ItemFloatScriptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 5 slots, indices 0 through 4, matching the highest slot assigned above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemFloatScriptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent constructor's order (button, type text, right layout, root
    // layout), each cast from its slot.
    super(bindingComponent, root, 0
        , (Button) bindings[4]
        , (TextView) bindings[1]
        , (LinearLayout) bindings[3]
        , (RelativeLayout) bindings[2]
        );
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.typeText.setTag(null);
    setRootTag(root);
    // The field starts with every bit set; invalidateAll narrows it to 0x2 so one initial pass
    // binds the title.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        // Returns true from any setItem or invalidateAll until executeBindings clears the flags.
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BindingIds.item == variableId) {
      // A value of another type under this id fails the cast with a ClassCastException.
      setItem((ScriptItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ScriptItem item) {
    this.item = item;
    synchronized(this) {
        // Example: after invalidateAll (0x2) followed by setItem, the flags are 0x3, and a single
        // pass handles both.
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.item);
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
      // The flags are cleared while the lock is still held, so a setItem that arrives during the
      // update sets new bits and gets its own pass.
      this.dirtyFlags = 0;
    }
    java.lang.String itemTitle = null;
    ScriptItem item = this.item;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null item leaves itemTitle null, so the text view is given null.
        if (item != null) {
          // read item.getTitle()
          itemTitle = item.getTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.typeText, itemTitle);
    }
  }
  private  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
