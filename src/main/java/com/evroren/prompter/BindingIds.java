/*
 * Fixed integer ids, one per binding variable name, with _all as 0.
 */
package com.evroren.prompter;

/**
 * Data-binding variable ids; they match the brNames of DataBinderMapperImpl.
 */
public final class BindingIds {
    public static final int _all = 0;
    public static final int clickListener = 1;
    public static final int item = 2;
    public static final int viewModel = 3;
}
