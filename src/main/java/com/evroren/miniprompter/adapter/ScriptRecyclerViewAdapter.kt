/*
 * Binds script rows and turns their buttons into Handler messages for the owning ScriptFragment.
 * Each action sends a Message whose what code names the action and whose bundle carries the row
 * position under "pos". Which buttons show depends on src and on whether the logged-in user owns
 * the script. A popup entry toggles sortByNumber, which rebinds every row to show or hide the
 * sequence panel. That panel edits a sequence number, which is saved through the repository before
 * message 7 is sent.
 */
package com.evroren.miniprompter.adapter

import android.content.Context
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.internal.FlowLayout
import com.evroren.framework.adapter.BaseRecyclerAdapter
import com.evroren.framework.adapter.BaseViewHolder
import com.evroren.framework.ui.dialog.InputDialogFragment
import com.evroren.framework.ui.uiutils.UiUtils
import com.evroren.framework.utils.DisplayUtils
import com.evroren.miniprompter.R
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.manager.UserInfoManager
import com.evroren.miniprompter.ui.fragment.ScriptFragment
import com.evroren.miniprompter.ui.uiutils.AppUIUtils
import com.evroren.prompter.bean.ScriptItem
import java.text.Format
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ScriptRecyclerViewAdapter(
    val activity: FragmentActivity,
    private val mHandler: ScriptFragment.ScriptHandler,
    val src: String = "home",
    val filter: String? = null,
    recyclerView: RecyclerView,
) : BaseRecyclerAdapter<ScriptItem>(activity, recyclerView) {
    private val TAG8 = ScriptRecyclerViewAdapter::class.java.simpleName

    /**
     * Adapter-wide flag that starts false and is flipped only by the order menu entry. It drives
     * the sequence panel on every row and the popup's first title.
     */
    private var sortByNumber = false

    override fun onBindItemViewHolder(
        mContext: Context,
        holder: RecyclerView.ViewHolder,
        item: ScriptItem,
        type: Int,
        position: Int,
    ) {
        // The pattern gives month, day, hour and minute in the default time zone. update_time is
        // multiplied by 1000 because the formatter takes milliseconds, so 1500 seconds becomes
        // 1500000.
        val sdf: Format = SimpleDateFormat("MM月dd日 HH:mm")
        val viewHolder = holder as BaseViewHolder
        viewHolder.setText(R.id.tv_date, sdf.format(item.update_time * 1000))
        viewHolder.setText(R.id.tv_title, item.title)
        viewHolder.setText(R.id.tv_text, item.description)
        val btnMorePopup: ImageView = viewHolder.getView(R.id.iv_more_operation)
        val btnFloat: Button = viewHolder.getView(R.id.bt_float)
        val btnBoard: Button = viewHolder.getView(R.id.bt_board)
        val btnPush: Button = viewHolder.getView(R.id.bt_push)
        val btnEdit: Button = viewHolder.getView(R.id.btn_edit)
        val btnAdd: Button = viewHolder.getView(R.id.btn_add)
        val flContent: FlowLayout = viewHolder.getView(R.id.fl_content)
        val viewOrder: View = viewHolder.getView(R.id.view_order)
        val tvSequence: TextView = viewHolder.getView(R.id.tv_sequence)
        val tvModifySequence: TextView = viewHolder.getView(R.id.tv_modify_sequence)
        val tvCopySequence: TextView = viewHolder.getView(R.id.tv_copy_sequence)

        if (sortByNumber) {
            viewOrder.visibility = View.VISIBLE
            tvSequence.text = "序号：${item.sequence ?: 0}"
            // These listeners capture this bind's item, so the dialog and the copy act on the
            // script the row last showed.
            tvModifySequence.setOnClickListener { showSequenceDialog(item, this, it) }
            tvCopySequence.setOnClickListener { copySequence(this, item, it) }
        } else {
            viewOrder.visibility = View.GONE
        }

        // In "remoter" mode, the push button is the only one of the six action buttons left
        // visible.
        if (src == "remoter") {
            btnFloat.visibility = View.GONE
            btnBoard.visibility = View.GONE
            btnEdit.visibility = View.GONE
            btnAdd.visibility = View.GONE
            btnPush.visibility = View.VISIBLE
            btnMorePopup.visibility = View.GONE
        } else {
            btnFloat.visibility = View.VISIBLE
            btnBoard.visibility = View.VISIBLE
            btnEdit.visibility = View.VISIBLE
            btnPush.visibility = View.GONE
            // Owners (logged in, with user_id equal to the current user's) get edit and the more
            // menu. Everyone else gets no edit, and gets the add button only when src is
            // "official".
            if (UserInfoManager.isLoggedIn() && item.user_id == UserInfoManager.userInfo?.user_id) {
                btnEdit.visibility = View.VISIBLE
                btnAdd.visibility = View.GONE
                btnMorePopup.visibility = View.VISIBLE
                btnEdit.setOnClickListener { sendEditMessage(position, this, it) }
            } else {
                btnEdit.visibility = View.GONE
                if (src == "official") {
                    btnAdd.visibility = View.VISIBLE
                } else {
                    btnAdd.visibility = View.GONE
                }
                btnMorePopup.visibility = View.GONE
                btnAdd.setOnClickListener { sendAddMessage(position, this, it) }
            }
        }

        // These four listeners are set on every bind whatever the visibility, each capturing the
        // bind-time position that the handler reads back from "pos".
        btnFloat.setOnClickListener { sendFloatMessage(position, this, it) }
        btnBoard.setOnClickListener { sendBoardMessage(position, this, it) }
        btnPush.setOnClickListener { sendPushMessage(position, this, it) }
        btnMorePopup.setOnClickListener { showPopupMenu(this, btnMorePopup, position, it) }
        // Word tags are drawn only when there is no filter; a null, empty or blank filter counts
        // as none.
        if ( filter.isNullOrBlank()) {
            flContent.visibility = View.VISIBLE
            val inflater = LayoutInflater.from(mContext)
            AppUIUtils.addTagViews(inflater, flContent, item.word_tag)
        } else {
            flContent.visibility = View.GONE
        }
    }

    /**
     * Opens an input dialog prefilled with the current sequence (0 when null), and the confirm
     * callback passes the typed text to saveSequence. Like the other helpers, it takes the adapter
     * explicitly, and every call here passes this.
     */
    private fun showSequenceDialog(item: ScriptItem, adapter: ScriptRecyclerViewAdapter, v: View) {
        val dialog = InputDialogFragment(
            initialText = (item.sequence ?: 0L).toString(),
            title = "按序号从大到小排列",
            hint = "请输入序号",
            positiveBtn = "确定",
            negativeBtn = "取消",
        ) { content ->
            saveSequence(adapter, item, content)
        }
        dialog.show(adapter.activity.supportFragmentManager, "inputContentDialog")
    }

    private fun saveSequence(
        adapter: ScriptRecyclerViewAdapter,
        item: ScriptItem,
        content: String?
    ) {
        // A null result from the dialog does nothing.
        if (content != null) {
            // The 16-character cap keeps any all-digit input within Long range, since
            // 9999999999999999 is far below Long.MAX_VALUE (about 9.22e18). As a result, toLong
            // fails only on non-numeric text.
            if (content.length > 16) {
                Toast.makeText(adapter.activity, "输入字符数超长", Toast.LENGTH_SHORT).show()
                return
            }
            // Runs on the main thread, so the toasts and the handler call happen there.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    // Parsing comes first, so a NumberFormatException leaves the item untouched.
                    // If the repository call throws, the item already holds the new sequence and
                    // type, and message 7 is not sent.
                    item.sequence = content.toLong()
                    item.type = "mod"
                    AppContext.repository!!.editScriptAsync(item)
                    val message = Message.obtain()
                    message.what = 7
                    adapter.mHandler.sendMessage(message)
                } catch (e: NumberFormatException) {
                    Toast.makeText(adapter.activity, "数字格式不正确，请重新输入", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    UiUtils.showError(adapter.activity, e)
                }
            }
        }
    }

    private fun copySequence(adapter: ScriptRecyclerViewAdapter, item: ScriptItem, view: View) {
        // Unlike the label, a null sequence is copied as the text "null" rather than 0.
        DisplayUtils.copyToClipboard(adapter.activity, item.sequence.toString())
    }

    /**
     * Sends message 1 with the row position; the popup's edit entry sends the identical message.
     */
    private fun sendEditMessage(position: Int, adapter: ScriptRecyclerViewAdapter, view: View) {
        val editMessage = Message.obtain()
        editMessage.what = 1
        val bundle = Bundle()
        bundle.putInt("pos", position)
        editMessage.data = bundle
        adapter.mHandler.sendMessage(editMessage)
    }

    /**
     * Sends message 6, from the add button shown for scripts the user does not own.
     */
    private fun sendAddMessage(position: Int, adapter: ScriptRecyclerViewAdapter, view: View) {
        val addMessage = Message.obtain()
        addMessage.what = 6
        val bundle = Bundle()
        bundle.putInt("pos", position)
        addMessage.data = bundle
        adapter.mHandler.sendMessage(addMessage)
    }

    private fun sendFloatMessage(position: Int, adapter: ScriptRecyclerViewAdapter, view: View) {
        val floatMessage = Message.obtain()
        floatMessage.what = 4
        val bundle = Bundle()
        bundle.putInt("pos", position)
        floatMessage.data = bundle
        adapter.mHandler.sendMessage(floatMessage)
    }

    private fun sendBoardMessage(position: Int, adapter: ScriptRecyclerViewAdapter, view: View) {
        val floatMessage = Message.obtain()
        floatMessage.what = 5
        val bundle = Bundle()
        bundle.putInt("pos", position)
        floatMessage.data = bundle
        adapter.mHandler.sendMessage(floatMessage)
    }

    /**
     * Sends message 3, the only action offered in remoter mode.
     */
    private fun sendPushMessage(position: Int, adapter: ScriptRecyclerViewAdapter, view: View) {
        val pushMessage = Message.obtain()
        pushMessage.what = 3
        val pushBundle = Bundle()
        pushBundle.putInt("pos", position)
        pushMessage.data = pushBundle
        adapter.mHandler.sendMessage(pushMessage)
    }

    /**
     * Builds the more menu anchored on the row's more button. Its first entry is retitled from
     * sortByNumber: "取消排序" while sorting is on, "排序" while it is off.
     */
    private fun showPopupMenu(adapter: ScriptRecyclerViewAdapter, btn: ImageView, position: Int, view: View) {
        val popup = PopupMenu(adapter.activity, btn)
        val inflater: MenuInflater = popup.menuInflater
        inflater.inflate(R.menu.menu_script_popup, popup.menu)
        val item = popup.menu.getItem(0)
        if (adapter.sortByNumber) {
            item.title = "取消排序"
        } else {
            item.title = "排序"
        }
        popup.setOnMenuItemClickListener { item -> handleMenuItem(adapter, position, item) }
        popup.show()
    }

    /**
     * Delete sends message 2 and edit sends message 1, both with the row position. The order entry
     * flips sortByNumber and calls notifyDataSetChanged, so every visible row rebinds with the
     * panel shown or hidden. True is returned for every id, so each click counts as handled.
     */
    private fun handleMenuItem(adapter: ScriptRecyclerViewAdapter, position: Int, it: MenuItem): Boolean {
        when (it.itemId) {
            R.id.menu_delete -> {
                val deleteMessage = Message.obtain()
                deleteMessage.what = 2
                val bundle = Bundle()
                bundle.putInt("pos", position)
                deleteMessage.data = bundle
                adapter.mHandler.sendMessage(deleteMessage)
            }
            R.id.menu_edit -> {
                val editMessage = Message.obtain()
                editMessage.what = 1
                val bundle = Bundle()
                bundle.putInt("pos", position)
                editMessage.data = bundle
                adapter.mHandler.sendMessage(editMessage)
            }
            R.id.menu_order -> {
                adapter.sortByNumber = !adapter.sortByNumber
                adapter.notifyDataSetChanged()
            }
        }
        return true
    }

    /**
     * Registers three view types: 101 for script rows, 104 for the container layout and 105 for
     * the error footer.
     */
    override fun getViewTypeLayouts(): Map<Int, Int> {
        return mapOf(
            101 to R.layout.item_script_view,
            104 to R.layout.item_container,
            105 to R.layout.footer_error_layout
        )
    }

    override fun getFooterLayoutResId(): Int {
        return R.layout.progress_item_no_more
    }
}
