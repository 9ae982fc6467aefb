/*
 * Offers membership actions in a dialog with two buttons. The "type" argument picks the wording:
 * "upgrade" replaces the content text and the positive label, while any other value keeps the
 * layout's texts. The positive button opens the member page for the "processName" argument. The
 * negative button calls AppUIUtils.checkKeyValid with fixed values. Each button then dismisses the
 * dialog. show() replaces any fragment already under the same tag.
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
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.evroren.framework.utils.TLog
import com.evroren.miniprompter.R
import com.evroren.miniprompter.ui.uiutils.AppUIUtils

class VipDialog : DialogFragment() {
    private val tag = VipDialog::class.java.simpleName

    private val positiveListener =
            DialogInterface.OnClickListener { dialogInterface, i ->
                onPositiveDialogClick(
                        dialogInterface,
                        i
                )
            }
    /**
     * The builder also registers this listener, and the positive one, under empty text. Only the
     * layout's buttons invoke them, through onPositiveClick and onNegativeClick.
     */
    private val negativeListener =
            DialogInterface.OnClickListener { dialogInterface, i ->
                openVipPage(
                        dialogInterface,
                        i
                )
            }
    private var positiveButton: Button? = null
    private var negativeButton: Button? = null

    private fun openVipPage(
            dialogInterface: DialogInterface,
            i: Int
    ) {
        AppUIUtils.checkKeyValid(activity, "vip_ability", "会员特权", "?id=1")
    }

    private fun onPositiveClick(v: View) {
        positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
        dismissAllowingStateLoss()
    }

    private fun onNegativeClick(v: View) {
        negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
        dismissAllowingStateLoss()
    }

    private fun onPositiveDialogClick(
            dialogInterface: DialogInterface,
            i: Int
    ) {
        TLog.verbose(tag, "onClick")
        // The process name comes from the fragment's arguments bundle and is passed unchanged.
        AppUIUtils.openMemberPage(activity, arguments.getString("processName"))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        TLog.verbose(tag, "onCreateDialog")

        // Falls back to "open" when the key is missing or the arguments bundle is null.
        val type: String = arguments?.getString("type", "open") ?: "open"
        val builder = AlertDialog.Builder(activity)
        val inflater = activity.layoutInflater

        val v = inflater.inflate(R.layout.dialog_open_vip, null)

        val content = v.findViewById<TextView>(R.id.tv_content)
        positiveButton = v.findViewById(R.id.btn_positive)
        builder.setPositiveButton("", positiveListener)

        negativeButton = v.findViewById(R.id.btn_negative)
        builder.setNegativeButton("", negativeListener)

        // Only the exact value "upgrade" changes the texts. Any other type keeps the wording from
        // the layout.
        if (type == "upgrade") {
            content.text = "此功能为月度及以上会员专享服务，升级会员可使用本应用所有功能，同时享受超高邀请奖励。"
            positiveButton!!.text = "升级会员"
        }

        positiveButton!!.setOnClickListener {
            onPositiveClick(it)
        }

        negativeButton!!.setOnClickListener {
            onNegativeClick(it)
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

    override fun show(manager: FragmentManager, tag: String) {
        val fragment = manager.findFragmentByTag(tag)
        // Removing an earlier instance under this tag keeps at most one such fragment. An
        // IllegalStateException from showing is printed and ignored.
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
