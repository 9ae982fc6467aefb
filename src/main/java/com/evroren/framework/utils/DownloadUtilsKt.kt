/*
 * Turns media references into files copied into a chosen folder, and asks the system media scanner
 * to index files. Each reference becomes an Observable of FileWithUrl in one of three ways: a
 * Glide download through FileTarget, an HTTP download written to the external cache, or a local
 * path wrapped as it is. downloadMediaFiles runs these in order and copies each result into the
 * folder, naming it from the media id or a timestamp. It reports through a FileListCallback and an
 * optional Handler; getOrDownloadVideo and shareMediaFiles build on it.
 */
package com.evroren.framework.utils

import android.app.Activity
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Patterns
import android.webkit.MimeTypeMap
import android.widget.Toast
import com.bumptech.glide.Glide
import com.evroren.framework.beans.FileWithUrl
import com.evroren.framework.beans.MediaIdPathUrl
import com.evroren.framework.interf.FileListCallback
import mediascan.MediaScanListener
import mediascan.MediaScanner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.Serializable
import kotlin.jvm.internal.Ref

private val TAG = "DownloadUtil"

fun getTag(): String = TAG

/**
 * 使用Glide下载文件
 *
 */

fun downloadWithGlide(
        context: Context,
        url: String,
        suffix: String?
): Observable<FileWithUrl> {
    // 创建FileWithUrl类型的Observable对象
    return Observable.create<FileWithUrl> { emitter ->
        // 使用Glide下载文件，并将下载的文件和相关信息传递给订阅者
        loadWithGlide(context, url, suffix, emitter)
    }
}

/**
 * The request starts only when the Observable from downloadWithGlide is subscribed. Glide's
 * download-only request hands back a file from its disk cache rather than a decoded image, and
 * FileTarget turns that into one item plus completion, or into an error.
 */
private fun loadWithGlide(
        context: Context,
        url: String,
        suffix: String?,
        emitter: ObservableEmitter<FileWithUrl>
) {
    // 通过Glide下载文件，并将其存储到磁盘缓存中
    Glide.with(context)
            .downloadOnly()  // 仅下载文件，不加载到内存中
            .load(url)        // 加载指定的URL
            .into(FileTarget(emitter, url, suffix))  // 将下载完成后的目标文件传递给FileTarget
}

/**
 * Saves the response body under the external cache dir, named by the current time in milliseconds.
 * If externalCacheDir is null, the !! throws inside map and subscribers receive it as an error.
 */
fun downloadFileObservable(
        context: Context,
        url: String,
        suffix: String?
): Observable<FileWithUrl> {
    return com.evroren.framework.utils.UpdateManager.ApiClient.getInstance()
            .updateApi.downloadFile(url)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { t ->
                val file = File(context.externalCacheDir!!.absolutePath + "/" + System.currentTimeMillis())
                TLog.verbose(TAG, "download cached file is ${file.absolutePath}")
                FileUtils.writeStreamToFile(t.byteStream(), file.absolutePath)
                FileWithUrl(file, url, suffix)
            }

}

/**
 *  将本地文件包装为FileWithUrl的Observable
 *
 *  @param context          上下文
 *  @param path             本地路径
 *  @param suffix           文件后缀
 *
 *  @return                 指向本地文件的FileWithUrl实例
 *
 */
fun localFileObservable(
        context: Context,
        path: String,
        suffix: String?
): Observable<FileWithUrl> {
    // The url field is set to the path itself, so onNext in downloadMediaFiles can match it back
    // to its MediaIdPathUrl by pathurl, as it does for web urls.
    TLog.verbose(TAG, "downloadImageLocalObservable")
    // 直接使用本地文件
    return Observable.just(
            FileWithUrl(File(path), path, suffix)
    )
}

/**
 * 下载文件并拷贝到指定文件夹
 *
 * @param context       上下文
 * @param mediaInfos    多媒体信息
 */

fun downloadMediaFiles(
        context: Context,
        mediaInfos: List<MediaIdPathUrl>,
        callback: FileListCallback,
        handler: Handler?,
        dir: String,
        useGlide: Boolean = true,
        forceTimestampName: Boolean = false
) {
    // 创建一个空列表，用于存储下载的文件
    val selectedFiles: MutableList<File> = mutableListOf()

    // 创建目标文件
    val destinationFile = File(dir)
    // The mkdirs result is not checked; if the folder cannot be made, the copies into it fail and
    // are left out of the callback list.
    if (!destinationFile.exists()) {
        destinationFile.mkdirs()
    }

    TLog.verbose(TAG, "dir is $dir")

    // 创建一个可观察对象的列表，用于下载多个文件
    val observables = mutableListOf<Observable<FileWithUrl>>()

    // 遍历多媒体信息列表
    for (i in mediaInfos) {
        // 如果存在路径
        if (i.pathurl != null) {
            // 判断URL是否是网络URL
            if (Patterns.WEB_URL.matcher(i.pathurl!!).matches()) {
                // 如果URL是网络URL
                if (useGlide) {
                    // 使用Glide库下载文件
                    observables.add(downloadWithGlide(context, i.pathurl!!, i.suffix))
                } else {
                    // 否则使用OkHttp下载文件
                    observables.add(downloadFileObservable(context, i.pathurl!!, i.suffix))
                }
            } else {
                // 如果是本地路径，直接使用本地文件
                observables.add(localFileObservable(context, i.pathurl!!, i.suffix))
            }
        }
    }

    // 清空之前的选择文件
    selectedFiles.clear()

    // 创建加载消息，并发送到处理程序
    val message = Message.obtain()
    // Code 0 marks the start of the batch; onComplete and onError both send code 2, so a handler
    // sees a 0 and then a 2 when the batch ends either way.
    message.what = 0
    handler?.sendMessage(message)

    // concatDelayError subscribes to one source at a time in list order, so files are copied in
    // the order of mediaInfos; entries with a null pathurl were skipped. An error is held until
    // the rest have run and then replaces onComplete, so a batch with any failure never reaches
    // the callback, though earlier copies were already made. An empty list completes at once with
    // an empty file list.
    Observable.concatDelayError(observables)
            .subscribe(object : Observer<FileWithUrl> {

                var count = 0

                override fun onComplete() {
                    TLog.verbose(TAG, "onComplete")
                    // 创建完成消息，并发送到处理程序
                    val message = Message.obtain()
                    message.what = 2
                    handler?.sendMessage(message)

                    callback.onFilesSelected(selectedFiles)
                }

                override fun onSubscribe(d: Disposable) {
                    TLog.verbose(TAG, "onSubscribe")
                }

                override fun onNext(t: FileWithUrl) {
                    TLog.verbose(TAG, "onNext")
                    count++
                    val mediaInfo =
                            mediaInfos.find { info -> t.url == info.pathurl || t.url == info.pathurl }
                    var id = mediaInfo?.id
                    // For example, id "a7" with suffix "jpg" gives "a7.jpg". A null or blank id,
                    // or forceTimestampName, gives "<millis>_<count>" instead, e.g.
                    // "<millis>_3.jpg" for the third item; count keeps names apart within one
                    // millisecond.
                    if (id.isNullOrBlank() || forceTimestampName) {
                        id = "${System.currentTimeMillis()}_${count}"
                    }
                    t.suffix?.let { suffix ->
                        id = "$id.$suffix"
                    }
                    val destinationFile = File(dir, id!!)
                    // A failed copy only drops that file from selectedFiles; it does not end the
                    // stream.
                    if (FileUtils.copyFile(t.file, destinationFile)) {
                        selectedFiles.add(destinationFile)
                    }
                }

                // The toast is posted to the main looper because the error can arrive on a
                // background thread, such as the io scheduler used by downloadFileObservable.
                override fun onError(e: Throwable) {
                    TLog.verbose(TAG, "onError")
                    // 下载失败，发送结束消息并提示
                    val message = Message.obtain()
                    message.what = 2
                    handler?.sendMessage(message)
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(
                                context,
                                "下载失败，请重试",
                                Toast.LENGTH_SHORT
                        ).show()
                    }
                    e.printStackTrace()
                }
            })

}

/**
 * 获取视频
 *
 * @param context                   上下文
 * @param mediaInfos                多媒体信息列表
 * @param cacheDir                  缓存目录
 * @param callback                  文件列表回调接口
 * @param handler                   用于发送消息的Handler对象
 * @param copy                      布尔值，是否复制文件
 */

fun getOrDownloadVideo(
        context: Context,
        mediaInfos: MutableList<MediaIdPathUrl>,
        cacheDir: String,
        callback: FileListCallback,
        handler: Handler?,
        copy: Boolean = false
) {
    // 获取第一个媒体对象
    val media = mediaInfos.firstOrNull() ?: return

    // 获取媒体的后缀名
    val suffix = if (media.suffix.isNullOrBlank()) "mp4" else media.suffix

    // 获取缓存文件的路径
    val cacheFile = "$cacheDir/${media.id}.$suffix"

    // Only the first entry is used. A blank suffix becomes mp4, so id "v1" maps to
    // <cacheDir>/v1.mp4.
    TLog.verbose(TAG, "cache path is $cacheFile")

    // 缓存文件是否存在
    if (FileUtils.exists(cacheFile)) {
        TLog.verbose(TAG, "cache file exist")

        // 获取缓存文件对象
        val file = File(cacheFile)

        // 是否需要复制文件
        if (copy) {
            // 在缓存目录下拷贝一份文件
            val outputFile = "$cacheDir/${media.id}_copy.$suffix"
            // With copy set, the callback gets the sibling <id>_copy.<suffix>, e.g. v1_copy.mp4,
            // instead of the cached file.
            FileUtils.copyFile(file, File(outputFile))
            // 回调复制后的文件
            callback.onFilesSelected(listOf(File(outputFile)))
        } else {
            callback.onFilesSelected(listOf(file))
        }

    } else {
        // Downloading into cacheDir with this suffix and default naming stores the file as
        // <id>.<suffix>, the same path checked above, so a later call finds it cached. A blank id
        // would get a timestamp name instead and miss the cache.
        TLog.verbose(TAG, "download video file")
        // 下载视频文件
        downloadMediaFiles(
                context, listOf(
                MediaIdPathUrl(
                        media.id,
                        media.type,
                        media.pathurl,
                        suffix
                )
        ),
                callback,
                handler,
                cacheDir
        )
    }
}

// 扫描文件，并使用系统媒体服务进行索引
fun scanMediaObservable(
        context: Context,
        filePath: String
): Observable<String> {
    return Observable.create<String> {
        // 保存媒体扫描连接对象，供客户端回调使用
        val mMediaScannerConnection: Ref.ObjectRef<MediaScannerConnection> = Ref.ObjectRef()

        // 创建媒体扫描连接对象，并设置客户端监听器
        val connection = MediaScannerConnection(context, MediaScanClient(mMediaScannerConnection, filePath, it))
        // The holder is filled before connect(), so MediaScanClient can reach the connection when
        // it is told the connection is up.
        mMediaScannerConnection.element = connection
        // 连接媒体扫描器连接对象
        connection.connect()
    }
}


/**
 * Scans all paths in one scanFile call and notifies the handler and callback once one completion
 * per file has been recorded.
 */
fun scanMedia(
        context: Context,
        files: List<File>,
        handler: Handler?,
        whatCode: Int?,
        bundle: Bundle? = null,
        callback: FileListCallback? = null
) {
    TLog.verbose(TAG, "scanMedia")

    // 保存文件的路径及对应URI
    val mMap = HashMap<String, Uri?>()

    val uriList = ArrayList<Uri>()

    // 读取文件的mime类型
    val mimeTypes = mutableListOf<String>().apply {
        files.forEach { file ->
            add(
                    file.takeIf(File::exists)
                            ?.absolutePath?.let(MimeTypeMap::getFileExtensionFromUrl)
                            ?.let(MimeTypeMap.getSingleton()::getMimeTypeFromExtension)
                            ?: "*/*"
            )
            TLog.verbose(TAG, "mime is - " + last())
        }
    }

    // 读取文件路径
    val files2Scan = mutableListOf<String>().apply {
        files.forEach { add(it.absolutePath) }
    }

    MediaScannerConnection.scanFile(
            context,
            files2Scan.toTypedArray(),
            mimeTypes.toTypedArray(),
            object : MediaScannerConnection.OnScanCompletedListener {
                override fun onScanCompleted(path: String, uri: Uri?) {
                    TLog.verbose(TAG, "onScanComplete: $path")

                    // Keyed by path, so completions are counted by distinct paths. Null uris are
                    // left out of uriList, which can therefore be shorter than files.
                    mMap[path] = uri

                    uri?.let { uriList.add(it) }

                    // 在完成所有文件扫描时执行回调
                    if (mMap.size >= files.size) {
                        TLog.verbose(TAG, "allComplete")

                        handler?.let {
                            val msg = Message.obtain()
                            msg.what = whatCode ?: 0
                            // The caller's bundle is merged after uri_list, so a caller key named
                            // uri_list replaces the uris. what defaults to 0, and the callback
                            // gets the input files, not the uris.
                            val bundle = Bundle().apply {
                                putParcelableArrayList("uri_list", uriList)
                                bundle?.let { putAll(it) }
                            }
                            msg.data = bundle
                            it.sendMessage(msg)
                        }

                        callback?.onFilesSelected(files)
                    }
                }
            }
    )
}


/**
 * Reports like scanMedia but is driven by MediaScanner's onAllComplete. Per-file results are only
 * logged, and the message carries the File list itself under uri_list, not uris.
 */
fun scanMediaForXiaomi(context: Context, files: List<File>, handler: Handler?, whatCode: Int?, bundle: Bundle? = null, callback: FileListCallback? = null) {
    TLog.verbose(TAG, "scanMediaForXiaomi")
    val mediaScanner = MediaScanner(
            context,
            object : MediaScanListener {
                override fun onOneComplete(path: String, uri: Uri?) {
                    TLog.verbose(TAG, "oneComplete")
                }

                override fun onAllComplete(paths: Array<String>) {
                    TLog.verbose(TAG, "allComplete")
                    handler?.let {
                        val msg = Message.obtain()
                        msg.what = whatCode ?: 0
                        val bundle = Bundle().apply {
                            putSerializable("uri_list", files as Serializable)
                            bundle?.let { putAll(it) }
                        }
                        msg.data = bundle
                        it.sendMessage(msg)
                    }

                    callback?.onFilesSelected(files)
                }
            }
    )
    val files2Scan = mutableListOf<String>().apply {
        files.forEach { add(it.absolutePath) }
    }
    mediaScanner.scanFiles(files2Scan)
}

/**
 * Downloads the media to share into a folder named by key and hands the files to callback, which
 * saves or shares them as the flags ask.
 */
fun Activity.shareMediaFiles(
        list: List<MediaIdPathUrl>,
        callback: FileListCallback,
        handler: Handler?,
        key: String,
        saveToAlbum: Boolean,
        saveToMomentCollection: Boolean
) {
    TLog.verbose(TAG, "shareMediaFiles album=$saveToAlbum moment=$saveToMomentCollection")
    // Writes into <cacheDir>/<key> with forceTimestampName, so files are named
    // <millis>_<count>.<suffix> and never by media id. Downloads go through Glide because useGlide
    // keeps its default.
    downloadMediaFiles(this, list, callback, handler, File(cacheDir, key).absolutePath, forceTimestampName = true)
}
