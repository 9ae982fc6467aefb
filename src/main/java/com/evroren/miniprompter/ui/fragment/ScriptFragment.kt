/*
 * Lists scripts one page at a time, driving ScriptPagingSource by hand with no Pager. load builds
 * a fresh source, asks for the first page (Refresh) or for nextKey (Append), then replaces or
 * appends the adapter data. Row actions from ScriptRecyclerViewAdapter arrive as Messages on
 * ScriptHandler, which maps each code to a fragment action. Changes go through request, which runs
 * a repository call, shows a toast and reloads from the top. Pull-to-refresh, a tap on the error
 * layout, a "login" event and an editor result of RESULT_OK all call load(true).
 */
package com.evroren.miniprompter.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingSource
import androidx.recyclerview.widget.LinearLayoutManager
import com.evroren.framework.EmptyLayout
import com.evroren.framework.base.BackFragmentActivity
import com.evroren.framework.interf.AuthManager
import com.evroren.framework.ui.uiutils.UiUtils
import com.evroren.miniprompter.adapter.ScriptRecyclerViewAdapter
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.data.Repository
import com.evroren.miniprompter.data.paging_source.ScriptPagingSource
import com.evroren.miniprompter.databinding.FragmentPullRefreshRecyclerviewScriptBinding
import com.evroren.miniprompter.ui.uiutils.FragmentProvider
import com.evroren.miniprompter.utils.PermissionHelper
import com.evroren.prompter.manager.AppState
import com.evroren.prompter.service.PrompterViewService
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * The user's scripts (fragment_pull_refresh_recyclerview_script), page by page through ScriptPagingSource.
 * Arguments: "src" ("home", "remoter" or "official", as ScriptRecyclerViewAdapter reads it) and "tagId", the
 * tag whose scripts are shown (all when absent), and "officialUserId", the official list shown instead of the user's own. In "home" mode
 * the header row starts a new script.
 */
class ScriptFragment : Fragment() {

    /** Carries out the script actions that ScriptRecyclerViewAdapter sends (codes as the adapter lists them). */
    class ScriptHandler(private val fragment: ScriptFragment) : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // A message that arrives after the view is gone is dropped, because the actions below
            // use the view's scope and binding.
            if (fragment.view == null) return
            // Code 7 needs no row; it only reloads the list.
            if (msg.what == 7) {
                fragment.load(true)
                return
            }
            // "pos" is the adapter position, the header row included.
            val item = fragment.adapter.data.getOrNull(fragment.adapter.getDataPosition(msg.data.getInt("pos"))) ?: return
            val activity = fragment.requireActivity()
            when (msg.what) {
                1 -> fragment.openEditor(item.word_id)
                // Code 2 asks for confirmation first. On confirm, it sets the item's type to "del"
                // and sends it through editScriptAsync, so a delete is an edit call.
                2 -> AlertDialog.Builder(activity).setMessage("删除《${item.title}》？")
                    .setPositiveButton("删除") { _, _ ->
                        item.type = "del"
                        fragment.request("已删除") { editScriptAsync(item) }
                    }
                    .setNegativeButton("取消", null).show()
                3 -> {
                    // Code 3 hands the chosen word_id and this fragment's tagId back to the
                    // calling activity and closes the screen.
                    activity.setResult(Activity.RESULT_OK, Intent().putExtra("wordId", item.word_id).putExtra("tagId", fragment.tagId))
                    activity.finish()
                }
                4 -> {
                    // Codes 4 and 5 both make this script AppState's current one first. Code 4
                    // then starts the floating prompter service once startAuth reports success.
                    AppState.updateScript(item.word, item.word_id!!, fragment.tagId)
                    PermissionHelper.startAuth(activity, AuthManager.CODE_OK, null) {
                        if (it == AuthManager.CODE_SUCCESS) activity.startService(Intent(activity, PrompterViewService::class.java))
                    }
                }
                5 -> {
                    AppState.updateScript(item.word, item.word_id!!, fragment.tagId)
                    // Code 5 opens the page from FragmentProvider, passed by the key
                    // registerFragment returns rather than by class name.
                    fragment.startActivity(Intent(activity, BackFragmentActivity::class.java)
                        .putExtra("fragmentKey", BackFragmentActivity.registerFragment(FragmentProvider()))
                        .putExtra("title", item.title))
                }
                // Code 6 copies the script into the user's own, with its tags or an empty list.
                6 -> fragment.request("已添加到我的文案") { copyScript(item.word_id!!, item.word_tag ?: emptyList()) }
            }
        }
    }

    private lateinit var binding: FragmentPullRefreshRecyclerviewScriptBinding
    private lateinit var adapter: ScriptRecyclerViewAdapter
    /**
     * Key of the next page, from the last successful load. Null means there are no more pages, so
     * load-more is ignored.
     */
    private var nextKey: Int? = null
    /**
     * The running load: load(true) cancels it, and load(false) is dropped while it is active.
     */
    private var loadJob: Job? = null

    /**
     * Read from arguments on each access. It is null when absent, and is passed to the source, to
     * AppState and back on a pick.
     */
    val tagId: String? get() = arguments?.getString("tagId")

    /**
     * Registered as a field initializer, so it exists before the fragment starts, as the Activity
     * Result API requires. Only RESULT_OK from the editor reloads the list.
     */
    private val editLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) load(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPullRefreshRecyclerviewScriptBinding.inflate(inflater, container, false)
        val src = arguments?.getString("src") ?: "home"
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = ScriptRecyclerViewAdapter(requireActivity(), ScriptHandler(this), src, tagId, recyclerView)
        if (src == "home") {
            adapter.setHeaderCount(1)
            adapter.setOnHeaderClickListener { _, _, _ -> openEditor(null) }
        }
        // Load-more does nothing once nextKey is null, meaning the last page has been reached.
        adapter.setOnLoadMoreListener { if (nextKey != null) load(false) }
        recyclerView.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener { load(true) }
        binding.errorLayout.setOnLayoutClickListener { load(true) }
        // "login" comes on log-in and log-out alike: either way the list belongs to someone else now.
        LiveEventBus.get("login", String::class.java).observe(viewLifecycleOwner) { load(true) }
        load(true)
        return binding.root
    }

    /** Loads the first page again, or the next one. */
    fun load(refresh: Boolean) {
        // A load-more while any load is active is dropped. A refresh always cancels the running
        // load, whether it was fetching the first page or a later one.
        if (!refresh && loadJob?.isActive == true) return
        loadJob?.cancel()
        adapter.setLoading(true)
        // The key is fixed before launch, so a refresh starts from the first page even when
        // nextKey is set.
        val key = if (refresh) null else nextKey
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            // A new source on every call, used only for its load function; officialUserId, when
            // present, selects an official user's scripts.
            val source = ScriptPagingSource(tagId, arguments?.getString("officialUserId"))
            val result = source.load(
                if (key == null) PagingSource.LoadParams.Refresh(null, PAGE_SIZE, false)
                else PagingSource.LoadParams.Append(key, PAGE_SIZE, false)
            )
            // A cancelled load (the page left, or a newer load begun) comes back as an error: it ends here quietly.
            ensureActive()
            // Only a load that was not cancelled reaches here and touches the view.
            binding.swipeRefreshLayout.isRefreshing = false
            adapter.setLoading(false)
            when (result) {
                is PagingSource.LoadResult.Page -> {
                    // The first page replaces the list and later pages append. With PAGE_SIZE 20,
                    // a refresh shows items 1 to 20 and the next load adds 21 to 40.
                    if (key == null) adapter.replaceData(result.data) else adapter.addData(result.data)
                    nextKey = result.nextKey
                    // Load state 2 is set when nextKey is null and 1 when more pages follow.
                    adapter.setLoadState(if (nextKey == null) 2 else 1)
                    // The empty state shows only when there is neither data nor a header row, so
                    // home mode never shows it.
                    binding.errorLayout.setErrorType(
                        if (adapter.dataCount == 0 && adapter.headerCount == 0) EmptyLayout.STATE_NO_DATA else EmptyLayout.STATE_HIDDEN
                    )
                }
                is PagingSource.LoadResult.Error -> {
                    binding.errorLayout.setErrorType(EmptyLayout.STATE_LOAD_ERROR)
                    // The throwable is cast to Exception to suit showError.
                    UiUtils.showError(requireContext(), result.throwable as Exception)
                }
                else -> {}
            }
        }
    }

    /**
     * Runs block with the repository as receiver in the view's scope. On success it shows the done
     * toast and reloads from the first page. Any exception goes to showError.
     */
    private fun request(done: String, block: suspend Repository.() -> Any) {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                AppContext.repository!!.block()
                Toast.makeText(requireContext(), done, Toast.LENGTH_SHORT).show()
                load(true)
            } catch (e: Exception) {
                UiUtils.showError(requireContext(), e)
            }
        }
    }

    /** Opens ScriptEditFragment on the script, or on a new one when wordId is null. */
    fun openEditor(wordId: String?) {
        // Launched through editLauncher, so a RESULT_OK return reloads the list; the "word_id"
        // extra is put even when it is null.
        editLauncher.launch(Intent(requireContext(), BackFragmentActivity::class.java)
            .putExtra("fragmentClassName", ScriptEditFragment::class.java.name)
            .putExtra("title", if (wordId == null) "新建文案" else "编辑文案")
            .putExtra("word_id", wordId))
    }

    companion object {
        /**
         * Items per request, for both Refresh and Append.
         */
        private const val PAGE_SIZE = 20
    }
}
