/*
 * Declares a single private, non-null string constant, "good", and nothing else.
 */
package com.evroren.miniprompter.ui.fragment;

import androidx.annotation.NonNull;

public final class GoodStatusKeys {
    @NonNull
    private static final String KEY_GOOD = "good";
}
