/*
 * Declares two private, non-null string constants, "image_url" and "param2", with no methods.
 */
package com.evroren.miniprompter.ui.fragment;

import androidx.annotation.NonNull;

public final class ImageArgs {

    @NonNull
    private static final String KEY_IMAGE_URL = "image_url";

    @NonNull
    private static final String KEY_PARAM2 = "param2";

}
