/*
 * Checks a script for forbidden words. detect reads the input and the checked types, asks the
 * repository for matches and keeps them in words. The replace button then masks each kept word in
 * the current input and writes the result to etResultText. The paste/clear button clears a
 * non-empty input, or else pastes the first clipboard item. Copy puts the result text on the
 * clipboard.
 */
package com.evroren.miniprompter.ui.fragment

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.evroren.framework.utils.ToastUtils
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.databinding.ForbidenDetectFragmentBinding
import com.evroren.miniprompter.ui.uiutils.AppUIUtils
import kotlinx.coroutines.launch

/**
 * Forbidden-word detection (forbiden_detect_fragment): sends the text to detectForbidden and shows
 * the words found; "replace" masks them in the result text.
 */
class ForbiddenDetectFragment : Fragment() {

    /**
     * Words from the last successful detection, which replace reads. Before any detection it masks
     * nothing. A failed call leaves the previous list in place, because the assignment runs only
     * after the call returns.
     */
    private var words: List<String> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = ForbidenDetectFragmentBinding.inflate(inflater, container, false)
        // Keeps the character counter in step with the input; a null Editable counts as 0.
        b.etOriginText.doAfterTextChanged { b.tvContentLen.text = "${it?.length ?: 0}" }
        b.btnPasteClear.setOnClickListener {
            // One button does both jobs: if there is text it clears it, and only an empty field
            // takes a paste.
            if (b.etOriginText.text.isNotEmpty()) {
                b.etOriginText.setText("")
            } else {
                val clip = (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
                // Only the first clip item is used; coerceToText turns non-text items into text.
                if (clip != null && clip.itemCount > 0) b.etOriginText.setText(clip.getItemAt(0).coerceToText(requireContext()))
            }
        }
        b.btnDetect.setOnClickListener { detect(b) }
        b.btnReplace.setOnClickListener {
            var text = b.etOriginText.text.toString()
            // Replaces every occurrence of each word, in list order, with one asterisk per
            // character, so a two-character word becomes "**". A later word is matched against the
            // already masked text.
            words.forEach { text = text.replace(it, "*".repeat(it.length)) }
            b.etResultText.setText(text)
        }
        b.btnCopy.setOnClickListener { AppUIUtils.copyToClipboard(requireContext(), b.etResultText.text.toString()) }
        return b.root
    }

    private fun detect(b: ForbidenDetectFragmentBinding) {
        val text = b.etOriginText.text.toString()
        if (text.isBlank()) {
            ToastUtils.show(context, 2, "请输入要检测的文案")
            return
        }
        // Builds the comma-joined type string that is sent: both boxes checked gives
        // "sensitive,ad", and one box gives just its own name.
        val types = listOfNotNull("sensitive".takeIf { b.cbSensitive.isChecked }, "ad".takeIf { b.cbAd.isChecked })
        if (types.isEmpty()) {
            ToastUtils.show(context, 2, "请选择检测类型")
            return
        }
        // Runs in lifecycleScope, so the call stops when the fragment is destroyed. Any exception
        // thrown on the way ends in a toast of its message.
        lifecycleScope.launch {
            try {
                words = AppContext.repository!!.detectForbidden(types.joinToString(","), arrayOf(text)).words
                b.tvResult.text = if (words.isEmpty()) "未检测到违禁词" else "检测到违禁词：${words.joinToString("、")}"
                // The result box starts as the unmasked input, so copy works even without replace.
                b.etResultText.setText(text)
            } catch (e: Exception) {
                ToastUtils.show(context, 2, e.message)
            }
        }
    }
}
