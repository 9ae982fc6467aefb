/*
 * Shows a message in a dialog with one button that closes it. onCreateDialog writes the
 * constructor's message into the layout's text view. The button runs the listener, which only
 * logs, and then dismisses the dialog. show() replaces any fragment under the same tag and
 * swallows an IllegalStateException.
 */
package com.evroren.miniprompter.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.DialogFragment
import android.app.FragmentManager
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.evroren.framework.utils.TLog
import com.evroren.miniprompter.R

/**
 * The system recreates the fragment through the empty constructor, without the message, so a
 * recreated dialog closes at once.
 */
@SuppressLint("ValidFragment")
class SimpleMsgDialog(
        private val msg: String
) : DialogFragment() {

    constructor() : this("")

    private val tag = SimpleMsgDialog::class.java.simpleName
    private val clickListener =
            DialogInterface.OnClickListener { dialogInterface, i -> onDialogClick(dialogInterface, i) }
    private var positiveButton: Button? = null
    private var messageView: TextView? = null

    private fun onPositiveClick(v: View) {
        clickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
        dismissAllowingStateLoss()
    }

    private fun onDialogClick(
            dialogInterface: DialogInterface,
            i: Int
    ) {
        TLog.verbose(tag, "onClick")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        TLog.verbose(tag, "onCreateDialog")
        // savedInstanceState is non-null only when the fragment is being recreated.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        val builder = AlertDialog.Builder(activity)
        val inflater = activity.layoutInflater

        val v = inflater.inflate(R.layout.dialog_simple_msg, null)

        messageView = v.findViewById(R.id.tv_msg)
        messageView!!.text = msg
        positiveButton = v.findViewById(R.id.btn_positive)
        // The builder's button has empty text. The layout's btn_positive calls the same listener
        // through onPositiveClick.
        builder.setPositiveButton("", clickListener)

        positiveButton!!.setOnClickListener {
            onPositiveClick(it)
        }
        builder.setView(v)
        return builder.create()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog.window
        // The transparent background lets the layout draw its own backdrop. The dialog exists once
        // super.onStart has run.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun show(
            manager: FragmentManager,
            tag: String
    ) {
        // Removing an earlier instance under this tag keeps at most one such fragment before the
        // new show.
        val fragment = manager.findFragmentByTag(tag)
        if (fragment != null) {
            val transaction = manager.beginTransaction()
            transaction.remove(fragment)
            transaction.commitAllowingStateLoss()
        }
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

    }

}
