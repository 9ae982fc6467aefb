/*
 * Final holder for a private argument key naming a dialog message.
 */
package com.evroren.framework.ui.dialog;

public final class AlertDialogArgs {

    private static final String ARG_MESSAGE = "ARG_MESSAGE";
}
