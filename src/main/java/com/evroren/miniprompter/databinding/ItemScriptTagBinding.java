/*
 * Base data-binding class for the item_script_tag row: it exposes the row's checkbox, text and
 * layout views, the included sequence widget binding, and a bindable ScriptTagItem. A generated
 * subclass supplies setItem and the binding logic. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout. Both bind overloads go through
 * ViewDataBinding.bind; the shorter forms fill in DataBindingUtil's default component.
 */
package com.evroren.miniprompter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evroren.miniprompter.R;
import com.evroren.prompter.bean.ScriptTagItem;

/**
 * Binding for the script tag list item layout.
 */
public abstract class ItemScriptTagBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox selectCheckBox;

    @NonNull
    public final TextView deleteText;

    @NonNull
    public final TextView editText;

    @NonNull
    public final TextView typeText;

    @NonNull
    public final LinearLayout actionsLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Protected so the subclass's setItem can store it; getItem only returns the last value set,
     * and it is null until then.
     */
    @Bindable
    protected ScriptTagItem item;
    /**
     * Binding for the included sequence widget, so its three TextViews are reached through this
     * field rather than through the row's own fields.
     */
    @NonNull
    public final WidgetSequenceBinding sequenceBinding;

    /**
     * The subclass passes in the views it mapped from the layout; this constructor only stores
     * them, and the local field count goes to the superclass.
     */
    protected ItemScriptTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   CheckBox selectCheckBox, TextView deleteText, TextView editText, TextView typeText,
                                   LinearLayout actionsLayout, LinearLayout rightLayout, RelativeLayout rootLayout,
                                   WidgetSequenceBinding sequenceBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectCheckBox = selectCheckBox;
        this.deleteText = deleteText;
        this.editText = editText;
        this.typeText = typeText;
        this.actionsLayout = actionsLayout;
        this.rightLayout = rightLayout;
        this.rootLayout = rootLayout;
        this.sequenceBinding = sequenceBinding;
    }

    /**
     * Implemented by the subclass, which stores the item and schedules the views to be refreshed.
     */
    public abstract void setItem(@Nullable ScriptTagItem item);

    @Nullable
    public ScriptTagItem getItem() {
        return item;
    }

    @NonNull
    public static ItemScriptTagBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default binding component; the null-parent, no-attach case is
        // handled by the deprecated overload at the bottom.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemScriptTagBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemScriptTagBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing the layout ID lets the library pick and build the concrete subclass for this
        // layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_script_tag, root, attachToRoot,
                component);
    }

    public static ItemScriptTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemScriptTagBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library returning the binding generated for item_script_tag for
        // this view.
        return (ItemScriptTagBinding)ViewDataBinding.bind(component, view, R.layout.item_script_tag);
    }

    @Deprecated
    @NonNull
    public static ItemScriptTagBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        // Inflates detached, with no parent, so the caller must add getRoot() to a hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_script_tag, null, false, component);
    }
}
