/*
 * Row click handler for script lists that reacts to a click on any view, not just btn_choose. It
 * saves the clicked script's word and id with the tag in AppState and then notifies the chooser's
 * listener.
 */
package com.evroren.prompter.service

import android.view.View
import com.evroren.framework.adapter.PagingClickAdapter
import com.evroren.prompter.adapter.ScriptAdapter
import com.evroren.prompter.bean.ScriptItem
import com.evroren.prompter.manager.AppState

internal class ChooseItemAction(private val tag: String?, private val chooser: ScriptChooseView) :
        (PagingClickAdapter<ScriptItem, ScriptAdapter.ScriptViewHolder>, View, Int) -> Unit {
    override operator fun invoke(adapter: PagingClickAdapter<ScriptItem, ScriptAdapter.ScriptViewHolder>, view: View, position: Int) {
        // If the position has no item, nothing is updated.
        adapter.getItemAt(position)?.let {
            val id = it.word_id!!
            AppState.updateScript(it.word, id, tag)
            chooser.listener?.onCommand("chooseItem", null)
        }

    }
}
