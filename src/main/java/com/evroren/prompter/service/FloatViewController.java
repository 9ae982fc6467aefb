package com.evroren.prompter.service;

import h6.l_2;
import h6.m_2;

/**
 * Exposes the current float view parameters and accepts a listener, which may be null.
 */
public interface FloatViewController {

    void setFloatViewListener(@m_2 FloatViewListener listener);

    @l_2
    FloatViewParams getFVParams();
}
