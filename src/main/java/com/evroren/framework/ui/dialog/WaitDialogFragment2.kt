/*
 * Shows a centered wait dialog with an optional message, as a framework DialogFragment.
 * newInstance puts the message into the arguments under ARG_MESSAGE, onCreate reads it back,
 * onCreateDialog puts it into the inflated layout, and onStart, which runs after the dialog
 * exists, makes the window background transparent and sizes it to its content. Keeping the message
 * in arguments lets it survive the fragment being recreated.
 */
package com.evroren.framework.ui.dialog

import android.app.Dialog
import android.app.DialogFragment
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.evroren.framework.Resources2
import com.evroren.framework.utils.TLog

class WaitDialogFragment2 : DialogFragment() {

    private val tag =  WaitDialogFragment2::class.java.simpleName

    private var message: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            message = it.getString("ARG_MESSAGE")
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        TLog.verbose(tag, "onCreateDialog")
        // Needs the fragment attached to an activity; activity!! throws otherwise.
        val builder = AlertDialog.Builder(activity!!)
        // Get the layout inflater
        val layoutInflater = activity!!.layoutInflater
        val view = layoutInflater.inflate(Resources2.LayoutRes.dialog_trans_wait, null)
        val messageView = view.findViewById<TextView>(Resources2.IdRes.tv_message)
        // With no message the layout's own text stays.
        message?.apply { messageView.setText(this) }
        builder.setView(view)
        return builder.create()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog?.window
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
            val dm = DisplayMetrics()
            activity!!.windowManager.defaultDisplay.getMetrics(dm)
            //获取屏幕宽、高用
            attributes.gravity = Gravity.CENTER
            val params = attributes
            params.width = WindowManager.LayoutParams.WRAP_CONTENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Assigning attributes back makes the window apply the new gravity, width and height.
            attributes = params
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(message: String) =
                WaitDialogFragment2().apply {
                    arguments = Bundle().apply {
                        putString("ARG_MESSAGE", message)
                    }
                }
    }
}
