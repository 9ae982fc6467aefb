/*
 * Shows a dialog whose custom button opens the floating window and then closes the dialog. A click
 * on the layout's button calls the same listener the builder registers. That listener passes the
 * host activity to FloatWindowHelper, and the dialog is then dismissed. show() first removes any
 * fragment already added under the same tag.
 */
package com.evroren.miniprompter.ui.dialog

import android.app.DialogFragment
import android.app.Dialog
import android.app.FragmentManager
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.evroren.framework.utils.TLog
import com.evroren.miniprompter.R
import io.reactivex.rxjava3.disposables.CompositeDisposable
import floatwindow.FloatWindowHelper

class OpenFloatWinDialog : DialogFragment() {

    private val tag = VipDialog::class.java.simpleName

    private val disposables = CompositeDisposable()
    private val clickListener = DialogInterface.OnClickListener { dialogInterface, i -> onDialogClick(dialogInterface, i) }
    private var positiveButton: Button? = null

    private fun onPositiveClick(v: View) {
        clickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
        // Dismissing with state loss allowed means a click that arrives after the activity has
        // saved its state does not throw.
        dismissAllowingStateLoss()
    }

    private fun onDialogClick(dialogInterface: DialogInterface, i: Int) {
        TLog.verbose(tag, "onClick")
        FloatWindowHelper.openFloatWindow(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        TLog.verbose(tag, "onCreateDialog")
        val builder = AlertDialog.Builder(activity)
        val inflater = activity.layoutInflater

        val v = inflater.inflate(R.layout.dialog_open_float_win, null)
        positiveButton = v.findViewById(R.id.btn_positive)
        // The builder's positive button gets empty text. The layout's btn_positive triggers the
        // listener instead, through onPositiveClick.
        builder.setPositiveButton("", clickListener)

        positiveButton!!.setOnClickListener {
            onPositiveClick(it)
        }

        builder.setView(v)
        return builder.create()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog.window
        // The transparent background lets the layout draw its own backdrop. This runs in onStart,
        // after super.onStart, once the dialog exists.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun show(manager: FragmentManager, tag: String) {
        // Removing an earlier instance with the same tag keeps at most one such fragment. An
        // IllegalStateException from showing, such as after the state is saved, is printed and
        // ignored.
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
