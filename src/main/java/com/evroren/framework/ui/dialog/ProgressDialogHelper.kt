/*
 * Wraps one AlertDialog that shows a progress layout with a message. The dialog is created on the
 * first show with that call's context and reused afterwards; each show inflates a fresh view, so
 * messageView always refers to the view shown last, which setMessage updates.
 */
package com.evroren.framework.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.evroren.framework.Resources2

class ProgressDialogHelper {

    private var dialog: AlertDialog? = null

    private var messageView: TextView? = null

    fun dismiss() {
        dialog?.apply {
            if (this.isShowing) {
                dialog!!.dismiss()
            }
        }
    }

    fun show(context: Context, message: String?) {
        // Null or blank input falls back to a default wait text.
        val msg = if (message.isNullOrBlank()) {
            "请稍后..."
        } else {
            message
        }
        if (dialog == null) {
            dialog = AlertDialog.Builder(context).create()
        }
        val view = LayoutInflater.from(context).inflate(Resources2.LayoutRes.zl_progress_dialog_view, null)
        dialog!!.setView(view, 0, 0, 0, 0)
        dialog!!.setCanceledOnTouchOutside(false)
        this.messageView = view.findViewById(Resources2.IdRes.tv_message)
        messageView!!.setText(msg)
        dialog!!.show()
    }

    fun setMessage(text: String) {
        messageView?.apply { messageView!!.setText(text) }
    }


}
