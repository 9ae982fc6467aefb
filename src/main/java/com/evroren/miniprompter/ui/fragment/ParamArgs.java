/*
 * Declares two private, non-null string constants, "param1" and "param2", with no methods.
 */
package com.evroren.miniprompter.ui.fragment;

import androidx.annotation.NonNull;

public final class ParamArgs {

    @NonNull
    private static final String KEY_PARAM1 = "param1";

    @NonNull
    private static final String KEY_PARAM2 = "param2";

}
