package com.evroren.prompter.ui.fragment;

import h6.l_2;

public final class RotateArgs {
    /**
     * Key name for the rotate argument; it is private and not read inside this class.
     */
    @l_2
    private static final String ROTATE_ARG_KEY = "rotateArg";
}
