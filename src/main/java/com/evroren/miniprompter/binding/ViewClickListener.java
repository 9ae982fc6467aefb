package com.evroren.miniprompter.binding;

import android.view.View;

import h6.l_2;

/**
 * Callback that receives the view that was clicked, which is never null.
 */
public interface ViewClickListener {
    void onClick(@l_2 View view);
}
