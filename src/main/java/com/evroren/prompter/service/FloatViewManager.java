package com.evroren.prompter.service;

import h6.l_2;
import h6.m_2;

/**
 * FloatViewManager 保存悬浮视图的参数。
 */
public final class FloatViewManager {
    @l_2
    public static final FloatViewManager INSTANCE = new FloatViewManager();


    @m_2
    private static FloatViewParams fvParams;

    private FloatViewManager() {
    }

    private final void clearParams() {
        fvParams = null;
    }

    /**
     * Synchronized here, but setParams and getParams are not, so this lock does not order them.
     */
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

    public final void setParams(@m_2 FloatViewParams fvParams) {
        FloatViewManager.fvParams = fvParams;
    }

    /**
     * Returns null before setParams is called and after reset.
     */
    @m_2
    public final FloatViewParams getParams() {
        return fvParams;
    }
}
