package com.evroren.framework.ui.fragment;

/**
 * Private bundle key names for the URL fragment's arguments.
 */
public final class UrlFragmentArgs {

    private static final String ARG_URL = "url";

    private static final String ARG_PARAM2 = "param2";
}
