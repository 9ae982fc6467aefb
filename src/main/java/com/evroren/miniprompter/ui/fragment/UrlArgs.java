/*
 * Declares a single private, non-null string constant, "url", and nothing else.
 */
package com.evroren.miniprompter.ui.fragment;

import androidx.annotation.NonNull;

public final class UrlArgs {

    @NonNull
    private static final String KEY_URL = "url";
}
