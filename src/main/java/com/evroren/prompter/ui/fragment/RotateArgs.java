/*
 * Defines only a private constant argument key and nothing else.
 */
package com.evroren.prompter.ui.fragment;

import org.jetbrains.annotations.NotNull;

public final class RotateArgs {
    @NotNull
    private static final String ROTATE_ARG_KEY = "rotateArg";
}
