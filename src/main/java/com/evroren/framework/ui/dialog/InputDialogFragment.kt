/*
 * Shows a modal text-input dialog and reports one result through the callback: the entered text
 * from the positive button, or null from the negative one. onCreateDialog builds the binding,
 * fills its views, attaches the click handlers and wraps the layout in an AlertDialog. onStart
 * then clears the window background, and show first removes any fragment already registered under
 * the same tag.
 */
package com.evroren.framework.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.util.Consumer
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.evroren.framework.utils.TLog
import app.binding.DialogInputContentBinding

class InputDialogFragment(
    private val initialText: String?, // 初始化时候的输入内容
    private val title: String?,//   对话框的标题
    private val hint: String, // 输入框的提示信息
    private val positiveBtn: String, // 正面按钮的显示文本
    private val negativeBtn: String, // 负面按钮的显示文本
    private val callback: Consumer<String>, // 回调函数
) : DialogFragment() {

    // The system recreates a shown dialog through this constructor; the caller's texts and
    // callback are not kept, so the recreated dialog closes at once.
    constructor() : this(null, null, "", "", "", Consumer {})

    private val tag = InputDialogFragment::class.java.simpleName

    /**
     * Set only in onCreateDialog; populateViews and bindListeners read it, so calling either one
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogInputContentBinding

    private fun onPositiveClick(view: View) {
        // The text may be empty; only the negative path sends null.
        callback.accept(binding.etText.text.toString())
        // Allowing state loss lets a click that arrives after the host's state is saved still
        // close the dialog.
        this.dismissAllowingStateLoss()
    }

    private fun onNegativeClick(view: View) {
        callback.accept(null)
        this.dismissAllowingStateLoss()

    }

    /**
     * 获取回调函数
     * @return 返回回调函数
     */
    fun getCallback(): Consumer<String> {
        return callback
    }


    fun bindListeners() {
        binding.btnPositive.setOnClickListener { editText -> onPositiveClick(editText) }
        binding.btnNegative.setOnClickListener { editText -> onNegativeClick(editText) }
    }

    fun populateViews() {
        binding.tvDesc.text = title
        binding.etText.setText(initialText)
        binding.etText.hint = hint
        binding.btnPositive.text = positiveBtn
        binding.btnNegative.text = negativeBtn
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        TLog.verbose(tag, "onCreateDialog")
        if (savedInstanceState != null) dismissAllowingStateLoss()
        val dialogContentView = LayoutInflater.from(context)
        binding = DialogInputContentBinding.inflate(dialogContentView, null, false)
        populateViews()
        bindListeners()
        val dialog = AlertDialog.Builder(requireContext())
        dialog.setView(binding.root)
        return dialog.create()
    }

    override fun onStart() {
        super.onStart()
        // The transparent drawable replaces the window's default background, so that background is
        // not drawn behind the inflated layout.
        val window = requireDialog().window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val existingFragment = manager.findFragmentByTag(tag)
        // 查找现有的Fragment，如果存在则先移除
        if (existingFragment != null) {
            // commit is asynchronous, so this removal is queued ahead of the add that super.show
            // commits and runs first.
            manager.beginTransaction().remove(existingFragment).commit()
        }
        // If the host's state is already saved, super.show throws IllegalStateException; it is
        // printed, the dialog stays hidden and the callback is never called.
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
