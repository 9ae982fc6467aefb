package com.evroren.miniprompter.ui.fragment

import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.tencent.cloud.qcloudasrsdk.models.QCloudFlashRecognitionParams
import com.tencent.cloud.qcloudasrsdk.recognizer.QCloudFlashRecognizer
import com.evroren.framework.ui.uiutils.UiUtils
import com.evroren.framework.utils.DialogUtils
import com.evroren.framework.utils.FileUtils
import com.evroren.framework.utils.TLog
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.bean.TCloudResult
import com.evroren.prompter.manager.AppState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import java.io.IOException
import java.io.File

/**
 * The incoming value is ignored; a null shareUrl yields an empty string.
 */
private class ShareUrlMapper(private val shareUrl: String?) : Function<Any, SingleSource<out Any>> {
    override fun apply(it: Any): SingleSource<out Any> {
        return if (shareUrl != null) {
            AppState.getRepo().getShareUrl(shareUrl)
        } else {
            Single.just("")
        }
    }

}

suspend fun parseShareUrl(shareUrl: String) {
    try {
        val map = AppContext.getRepository()!!.getDownloadUrlByShareUrl(shareUrl, true)
        // If the map has no "url" entry, a toast is shown and nothing is downloaded.
        val downloadUrl = map["url"] ?: run {
            Toast.makeText(requireContext(), "转换失败", Toast.LENGTH_SHORT).show()
            return
        }
        val response = AppContext.getApiService().downloadFile(downloadUrl)
        // The file is named by the current time in milliseconds, with no extension, under the
        // external cache dir.
        val file = File(requireContext().externalCacheDir!!.absolutePath + "/${System.currentTimeMillis()}")
        FileUtils.writeStreamToFile(response.byteStream(), file.absolutePath)
        // Both the success and failure handlers run on the UI thread, since they touch dialogs and
        // views.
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

suspend fun postFuncStats(name: String, count: String) {
    try {
        AppState.getRepo().reportStats(name, count)
    } catch (e: Exception) {
        UiUtils.showError(requireContext(), e)
    }
}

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
        // The progress dialog is shown only when recognize returns a non-negative request id;
        // onRecognizeResult dismisses it.
        if (requestId >= 0) {
            progressDialog = DialogUtils.showProgressDialog(requireContext(), "正在识别，请稍后...", progressDialog)
        }
    } catch (e: IOException) {
        e.printStackTrace()
        // The toast is shown only while the fragment is still attached.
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

private fun onRecognizeResult(recognizer: QCloudFlashRecognizer, result: String?, e: Exception?) {
    TLog.verbose(TAG, "enter recognizeResult - $result")
    // Dismissed before the error check so the dialog closes on every outcome.
    DialogUtils.dismissDialog(progressDialog)
    if (e != null) {
        Toast.makeText(requireContext(), "转换失败", Toast.LENGTH_SHORT).show()
    } else {
        try {
            val tCloudResult = Gson().fromJson(result, TCloudResult::class.java)
            // A null result or an empty flash_result list counts as nothing extracted.
            if (tCloudResult != null && tCloudResult.flash_result != null && !tCloudResult.flash_result.isEmpty()) {
                val builder = StringBuilder()
                // Segments are joined in order with no separator between them.
                for (i in tCloudResult.flash_result.indices) {
                    builder.append(tCloudResult.flash_result[i].text)
                }
                binding.scriptContent.setText(builder.toString())
                val duration = tCloudResult.audio_duration
                // The stat value is audio_duration divided by 1000, sent as a string.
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
