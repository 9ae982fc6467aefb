/*
 * Declares a single private, non-null string constant, "embedded", and nothing else.
 */
package com.evroren.miniprompter.ui.fragment;

import androidx.annotation.NonNull;

public final class EmbeddedArgs {

    @NonNull
    private static final String KEY_EMBEDDED = "embedded";
}
