/*
 * Action that shows UserInfoManager.inviteLink in the given TextView and copies the same link to
 * the clipboard through AppUIUtils.
 */
package com.evroren.miniprompter.ui.uiutils

import android.content.Context
import android.widget.TextView
import com.evroren.miniprompter.manager.UserInfoManager

internal class TextUpdateAction(private val view: TextView, private val context: Context) : () -> Unit {
    override fun invoke() {
        view.text = UserInfoManager.inviteLink
        AppUIUtils.copyToClipboard(context, UserInfoManager.inviteLink)
    }
}
