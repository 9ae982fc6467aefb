/*
 * Holds one process-wide FloatViewParams in a static field that every caller shares through the
 * singleton INSTANCE. setParams stores it, getParams returns it, and reset clears it back to null.
 * getActualDimensions reports the saved width and height, and falls back to the fixed 640 by 960
 * default while nothing is saved.
 */
package com.evroren.prompter.service;

import android.graphics.Point;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * FloatViewManager 保存悬浮视图的参数。
 */
public final class FloatViewManager {
    @NotNull
    public static final FloatViewManager INSTANCE = new FloatViewManager();


    @Nullable
    private static FloatViewParams fvParams;

    private FloatViewManager() {
    }

    private final void clearParams() {
        fvParams = null;
    }

    public final synchronized void reset() {
        this.clearParams();
    }

    // Fixed default screen size
    public final int getScreenHeight() {
        return 960;
    }


    public final int getScreenWidth() {
        return 640;
    }

    public final void setParams(@Nullable FloatViewParams fvParams) {
        FloatViewManager.fvParams = fvParams;
    }

    @Nullable
    public final FloatViewParams getParams() {
        return fvParams;
    }

    /** The saved float window size, or the default size when none is saved. */
    @NotNull
    public static Point getActualDimensions() {
        // Reads the field once into a local, so the null check and both getters use the same
        // object.
        FloatViewParams p = fvParams;
        return p != null ? new Point(p.getWidth(), p.getHeight()) : getDefaultDimensions();
    }

    /** The fixed default size. */
    @NotNull
    public static Point getDefaultDimensions() {
        return new Point(INSTANCE.getScreenWidth(), INSTANCE.getScreenHeight());
    }
}
