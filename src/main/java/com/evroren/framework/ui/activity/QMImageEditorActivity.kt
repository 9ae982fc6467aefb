package com.evroren.framework.ui.activity

/**
 * The server's image editing page; the edit callback runs when the user leaves it.
 */
class QMImageEditorActivity : FmkWebViewActivity() {

    override fun onDestroy() {
        super.onDestroy()
        editCallback?.invoke()
        editCallback = null
    }

    companion object {
        private var editCallback: (() -> Unit)? = null

        fun setEditCallback(callback: () -> Unit) {
            editCallback = callback
        }
    }
}
