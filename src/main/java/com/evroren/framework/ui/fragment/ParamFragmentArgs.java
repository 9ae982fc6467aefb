package com.evroren.framework.ui.fragment;

/**
 * Private bundle key names for the generic two-parameter fragment.
 */
public final class ParamFragmentArgs {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
}
