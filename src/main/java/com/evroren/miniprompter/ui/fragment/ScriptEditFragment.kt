/*
 * Lets the user write a new script, or edit the one whose id comes in the "word_id" argument, with
 * a title, a text and a set of tags, and saves it through the repository. The field script stays
 * null for a new script and holds the loaded one otherwise; that null check later decides whether
 * save sends "add" or "mod". The selectedTags list is shared by show, the tag dialog and save. The
 * text can also be filled by speech recognition. A picked audio or video file, or a file
 * downloaded from a share link, is first copied to a cache file, then recogByTCloud sends it to
 * the QCloud flash recognizer, and onRecognizeResult joins the returned segments into the editor.
 */
package com.evroren.miniprompter.ui.fragment

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.tencent.cloud.qcloudasrsdk.models.QCloudFlashRecognitionParams
import com.tencent.cloud.qcloudasrsdk.recognizer.QCloudFlashRecognizer
import com.evroren.framework.ui.dialog.InputDialogFragment
import com.evroren.framework.ui.uiutils.UiUtils
import com.evroren.framework.utils.DialogUtils
import com.evroren.framework.utils.FileUtils
import com.evroren.framework.utils.TLog
import com.evroren.miniprompter.adapter.ScriptTagAdapter
import com.evroren.miniprompter.R
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.bean.TCloudResult
import com.evroren.miniprompter.databinding.EditScriptFragmentBinding
import com.evroren.miniprompter.ui.uiutils.AppUIUtils
import com.evroren.prompter.bean.ScriptItem
import com.evroren.prompter.bean.ScriptTagItem
import com.evroren.prompter.manager.AppState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.rxSingle
import java.io.IOException
import java.io.File

/**
 * An RxJava Function that ignores its input. For a non-null shareUrl it yields a Single wrapping
 * the repository's download-URL lookup, with the flag false; for a null one it yields
 * Single.just("").
 */
private class ShareUrlMapper(private val shareUrl: String?) : Function<Any, SingleSource<out Any>> {
    override fun apply(it: Any): SingleSource<out Any> {
        return if (shareUrl != null) {
            rxSingle { AppContext.getRepository()!!.getDownloadUrlByShareUrl(shareUrl, false) }
        } else {
            Single.just("")
        }
    }

}

/**
 * Writes a new script, or edits the one named by the argument "word_id" (edit_script_fragment), and saves it
 * through editScriptAsync; picks its tags from the user's tags. The text can also come from the speech of a
 * Douyin video (a share link) or of an audio or video file, through Tencent Cloud flash recognition.
 */
class ScriptEditFragment : Fragment() {

    /**
     * Log tag used by TLog in onRecognizeResult.
     */
    private val TAG = ScriptEditFragment::class.java.simpleName

    private lateinit var binding: EditScriptFragmentBinding
    /**
     * Kept between calls so that onRecognizeResult and onDownloadFailed can dismiss the dialog
     * opened in recogByTCloud.
     */
    private var progressDialog: AlertDialog? = null
    /**
     * A non-null value makes save send "mod" and reuse its word_id, sequence and user_id.
     */
    private var script: ScriptItem? = null
    /**
     * Only the tag dialog's confirm button and show write here; the dialog itself edits a copy.
     */
    private val selectedTags = mutableListOf<ScriptTagItem>()

    /**
     * Registered as a field, while the fragment is being created, as the Activity Result API
     * requires. A cancelled pick returns a null uri, which is ignored.
     */
    private val pickFile = registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let { onFilePicked(it) } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EditScriptFragmentBinding.inflate(inflater, container, false)
        binding.etText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Also runs on setText, so loaded or recognized text updates the count too; for
                // example, 12 characters show as "12字".
                binding.tvContentLen.text = "${s?.length ?: 0}字"
            }
        })
        binding.tvEditTag.setOnClickListener { showTagDialog() }
        binding.btnImport.setOnClickListener {
            // Blank input is ignored. The trimmed link is handled on Dispatchers.IO because
            // parseShareUrl does network and file I/O.
            InputDialogFragment(null, "导入抖音视频文案", "粘贴抖音分享链接", "导入", "取消") { url ->
                if (!url.isNullOrBlank()) lifecycleScope.launch(Dispatchers.IO) { parseShareUrl(url.trim()) }
            }.show(childFragmentManager, "shareUrlDialog")
        }
        binding.btnOpenAudioFile.setOnClickListener { pickFile.launch("audio/*") }
        binding.btnOpenVideoFile.setOnClickListener { pickFile.launch("video/*") }
        // Tied to viewLifecycleOwner, so the provider is removed when the view is destroyed and a
        // recreated view does not add a second save item.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menu.add(0, R.id.menu_save, 0, "保存").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Returning false for other ids leaves them to other menu providers.
                if (menuItem.itemId != R.id.menu_save) return false
                save()
                return true
            }
        }, viewLifecycleOwner)
        // Edit mode only. A CancellationException is rethrown so that a lifecycle cancellation is
        // not shown to the user as an error.
        arguments?.getString("word_id")?.let { wordId ->
            lifecycleScope.launch {
                try {
                    show(AppContext.repository!!.getScriptDetailAsync(wordId, true))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    UiUtils.showError(requireContext(), e)
                }
            }
        }
        return binding.root
    }

    /**
     * Replaces all state with the loaded item. Tags are cleared first so a repeated load does not
     * duplicate them, and a null word_tag leaves the list empty.
     */
    private fun show(item: ScriptItem) {
        script = item
        binding.etTitle.setText(item.title)
        binding.etText.setText(item.word)
        selectedTags.clear()
        item.word_tag?.let { selectedTags.addAll(it) }
        AppUIUtils.addTagViews(layoutInflater, binding.flContent, selectedTags)
    }

    /** Saves the title, text and tags: a new script ("add") or this one ("mod"); the list reloads on RESULT_OK. */
    fun save() {
        val title = binding.etTitle.text.toString().trim()
        val word = binding.etText.text.toString()
        // The title must be non-empty after trimming; the text must only be non-blank and is saved
        // untrimmed.
        if (title.isEmpty() || word.isBlank()) {
            Toast.makeText(requireContext(), "请输入标题和内容", Toast.LENGTH_SHORT).show()
            return
        }
        val old = script
        // The time is in whole seconds by integer division, e.g. 5999 ms gives 5. toList() takes a
        // snapshot, so later tag edits do not change the sent item.
        val item = ScriptItem(old?.word_id, word, title, "", old?.sequence, if (old == null) "add" else "mod",
            System.currentTimeMillis() / 1000, old?.user_id, selectedTags.toList())
        lifecycleScope.launch {
            try {
                AppContext.repository!!.editScriptAsync(item)
                Toast.makeText(requireContext(), "已保存", Toast.LENGTH_SHORT).show()
                // setResult comes before finish so the caller receives RESULT_OK.
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                UiUtils.showError(requireContext(), e)
            }
        }
    }

    /** The user's tags (ScriptTagListViewModel) to tick for this script; a new tag is made through editScriptTag. */
    private fun showTagDialog() {
        // Working copy, so dismissing with cancel leaves selectedTags untouched.
        val picked = selectedTags.toMutableList()
        val adapter = ScriptTagAdapter(script?.word_id ?: "", picked)
        // Flips membership using equals: remove returns false when the tag is absent, and the tag
        // is then added. Tapping a tag twice restores the original state.
        val toggle: (Int) -> Unit = { position ->
            adapter.getItemAt(position)?.let { tag ->
                if (!picked.remove(tag)) picked.add(tag)
                adapter.notifyItemChanged(position)
            }
        }
        // Clicks on a row and on its child view both toggle the tag.
        adapter.setItemClickListener { _, _, position -> toggle(position) }
        adapter.setChildClickListener { _, _, position -> toggle(position) }
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // Scoped to this fragment, so the same ViewModel serves every time the dialog is opened.
        val viewModel = ViewModelProvider(this)[ScriptTagListViewModel::class.java]
        // The paging collection lives only while the dialog is shown; the dismiss listener cancels
        // it so reopening does not stack collectors.
        val job = lifecycleScope.launch { viewModel.getPagedScriptTags().collectLatest { adapter.submitData(it) } }
        val dialog = AlertDialog.Builder(requireContext()).setTitle("选择标签").setView(list)
            .setPositiveButton("确定") { _, _ ->
                selectedTags.clear()
                selectedTags.addAll(picked)
                AppUIUtils.addTagViews(layoutInflater, binding.flContent, selectedTags)
            }
            .setNegativeButton("取消", null)
            .setNeutralButton("新建标签", null)
            .setOnDismissListener { job.cancel() }
            .show()
        // Set after show(), when getButton returns the button. Replacing the default handler keeps
        // the dialog open while a tag is created.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener {
            InputDialogFragment(null, "新建标签", "标签名", "确定", "取消") { name ->
                if (name.isNullOrBlank()) return@InputDialogFragment
                lifecycleScope.launch {
                    try {
                        AppContext.repository!!.editScriptTag(mapOf("tag_name" to name.trim(), "type" to "add"))
                        // Reloads the paged list so the new tag appears; picked is unchanged, so
                        // existing ticks are kept.
                        adapter.refresh()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        UiUtils.showError(requireContext(), e)
                    }
                }
            }.show(childFragmentManager, "newTagDialog")
        }
    }

    /**
     * Copies the content into a cache file named after the current milliseconds, since the
     * recognizer takes a file path. Any failure, including a null cache dir or stream, is shown as
     * an error.
     */
    private fun onFilePicked(uri: Uri) {
        try {
            val file = File(requireContext().externalCacheDir!!.absolutePath + "/${System.currentTimeMillis()}")
            requireContext().contentResolver.openInputStream(uri)!!.use { FileUtils.writeStreamToFile(it, file.absolutePath) }
            onDownloadedPath(file.absolutePath)
        } catch (e: Exception) {
            UiUtils.showError(requireContext(), e)
        }
    }

    /**
     * Common entry for both sources, the picked file and the downloaded share-link file.
     */
    private fun onDownloadedPath(path: String) {
        lifecycleScope.launch { recogByTCloud(path) }
    }

    /**
     * Fire-and-forget: the call does not wait for the post to finish.
     */
    private fun putStat(name: String, value: String) {
        lifecycleScope.launch { postFuncStats(name, value) }
    }

    /**
     * Called on an IO dispatcher, so every UI update is posted with runOnUiThread. The link is
     * resolved with the flag true to a map; without a "url" entry a failure toast is shown and
     * nothing is downloaded. Any exception goes to onDownloadFailed.
     */
    suspend fun parseShareUrl(shareUrl: String) {
        try {
            val map = AppContext.getRepository()!!.getDownloadUrlByShareUrl(shareUrl, true)
            val downloadUrl = map["url"] ?: run {
                requireActivity().runOnUiThread { Toast.makeText(requireContext(), "转换失败", Toast.LENGTH_SHORT).show() }
                return
            }
            val response = AppContext.getApiService().downloadFile(downloadUrl)
            val file = File(requireContext().externalCacheDir!!.absolutePath + "/${System.currentTimeMillis()}")
            FileUtils.writeStreamToFile(response.byteStream(), file.absolutePath)
            requireActivity().runOnUiThread { onFileSaved(file) }
        } catch (e: Exception) {
            requireActivity().runOnUiThread { onDownloadFailed(e) }
        }
    }

    private fun onFileSaved(file: File) {
        onDownloadedPath(file.absolutePath)
    }

    private fun onDownloadFailed(error: Exception) {
        DialogUtils.dismissDialog(progressDialog)
        UiUtils.showError(requireContext(), error)
    }

    /**
     * A failed post is shown to the user rather than thrown to the caller.
     */
    suspend fun postFuncStats(name: String, count: String) {
        try {
            AppState.repo.postFuncStatsAsync(name, count)
        } catch (e: Exception) {
            UiUtils.showError(requireContext(), e)
        }
    }

    /**
     * Fresh temporary credentials are fetched on every call. The callback is set before recognize
     * so that a result cannot arrive before a handler exists.
     */
    private suspend fun recogByTCloud(path: String) {
        try {
            val tmpToken = AppContext.getRepository()!!.getTCloudToken()
            val recognizer = QCloudFlashRecognizer("YOUR_TCLOUD_APP_ID",
                    tmpToken.credentials.tmpSecretId,
                    tmpToken.credentials.tmpSecretKey,
                    tmpToken.credentials.token)
            recognizer.setCallback { recognizer, result, e -> onRecognizeResult(recognizer, result, e) }
            // 录音识别请求参数
            val pQCloudFlashRecognitionParams =
                    QCloudFlashRecognitionParams.defaultRequestParams() as QCloudFlashRecognitionParams
            pQCloudFlashRecognitionParams.path = path

            pQCloudFlashRecognitionParams.voiceFormat = "mp3"
            // 发送请求，获取请求id
            val requestId = recognizer.recognize(pQCloudFlashRecognitionParams)
            // The progress dialog is shown only for a non-negative request id; otherwise nothing
            // is shown.
            if (requestId >= 0) {
                progressDialog = DialogUtils.showProgressDialog(requireContext(), "正在识别，请稍后...", progressDialog)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // Checked because the fragment may have been detached while the suspending calls ran,
            // and requireContext would then throw.
            if (isAdded) {
                Toast.makeText(requireContext(), "发生错误: 文件不存在", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (isAdded) {
                Toast.makeText(requireContext(), "发生错误2", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Dismisses the progress dialog first, so it closes on every outcome, including errors.
     */
    private fun onRecognizeResult(recognizer: QCloudFlashRecognizer, result: String?, e: Exception?) {
        TLog.verbose(TAG, "enter recognizeResult - $result")
        DialogUtils.dismissDialog(progressDialog)
        if (e != null) {
            Toast.makeText(requireContext(), "转换失败", Toast.LENGTH_SHORT).show()
        } else {
            try {
                // Gson returns null for null input, which the next check handles together with a
                // null or empty segment list by showing the "not extracted" toast.
                val tCloudResult = Gson().fromJson(result, TCloudResult::class.java)
                if (tCloudResult != null && tCloudResult.flash_result != null && !tCloudResult.flash_result.isEmpty()) {
                    val builder = StringBuilder()
                    // Segments are joined in order with no separator, e.g. "A" and "B" become
                    // "AB". The result replaces any text already in the editor.
                    for (i in tCloudResult.flash_result.indices) {
                        builder.append(tCloudResult.flash_result[i].text)
                    }
                    binding.etText.setText(builder.toString())
                    val duration = tCloudResult.audio_duration
                    // The duration is divided by 1000 and sent as the count for the
                    // "tencent_policy" stat.
                    putStat("tencent_policy", (duration / 1000).toString())
                } else {
                    Toast.makeText(requireContext(), "未成功提取", Toast.LENGTH_SHORT).show()
                }
            } catch (e1: JsonSyntaxException) {
                Toast.makeText(requireContext(), "结果解析失败1", Toast.LENGTH_SHORT).show()
                e1.printStackTrace()
            } catch (e2: Exception) {
                Toast.makeText(requireContext(), "结果解析失败2", Toast.LENGTH_SHORT).show()
                e2.printStackTrace()
            }
        }
    }
}
