/*
 * Callback contract that receives the non-null view that was clicked.
 */
package com.evroren.miniprompter.binding;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface ViewClickListener {
    void onClick(@NotNull View view);
}
