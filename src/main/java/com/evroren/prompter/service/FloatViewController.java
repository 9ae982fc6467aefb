/*
 * Lets a caller register or clear a float-view listener and read the non-null float-view
 * parameters.
 */
package com.evroren.prompter.service;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FloatViewController {

    void setFloatViewListener(@Nullable FloatViewListener listener);

    @NotNull
    FloatViewParams getFVParams();
}
