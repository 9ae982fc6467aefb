package com.evroren.miniprompter.ui.fragment;

import androidx.annotation.NonNull;

/**
 * Holds private key constants "url" and "param2".
 */
public final class WebArgs {

    @NonNull
    private static final String KEY_URL = "url";

    @NonNull
    private static final String KEY_PARAM2 = "param2";

}
