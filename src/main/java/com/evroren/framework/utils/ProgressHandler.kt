/*
 * Shows a download progress dialog on message 0 and dismisses it on message 2, keeping the dialog
 * between messages so it can be reused. Any other message code is ignored.
 */
package com.evroren.framework.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Message
import androidx.appcompat.app.AlertDialog

@SuppressLint("HandlerLeak")
class ProgressHandler(val activity: Activity) : Handler() {
    private var progressDialog: AlertDialog? = null

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            0 -> progressDialog = DialogUtils.showProgressDialog(activity, "正在下载，请稍后...", progressDialog)
            2 -> DialogUtils.dismissDialog(progressDialog)
        }
    }

}
