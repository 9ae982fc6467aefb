/*
 * Downloads an APK into the app's external cache directory while a horizontal progress dialog is
 * shown, then hands the file to the installer. download() is the entry point: it optionally
 * empties the cache directory, fixes apkFile, shows the dialog and calls startDownload.
 * startDownload registers a ProgressCallback with ProgressManager before starting the Retrofit
 * call, so read progress from the shared OkHttp client reaches this instance's dialog on the main
 * thread. The body is written on an IO thread by writeApkFile, and installation happens only if
 * the file still exists afterwards. Both apkFile and progressDialog are set by download(), so it
 * must run before startDownload or installApk.
 */
package com.evroren.framework.utils.UpdateManager;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.evroren.framework.utils.AppUtils;
import com.evroren.framework.utils.TLog;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import okhttp3.ResponseBody;

public class ApkDownloader {

    private static final String TAG = "b";

    /**
     * Created by showProgressDialog and dismissed by the download callbacks when writing ends or
     * the request fails.
     */
    private ProgressDialog progressDialog;

    /**
     * Set in download(); writeApkFile fills it and deletes it on an IOException, so the exists()
     * check after writing tells whether writing finished.
     */
    private File apkFile;

    private void showProgressDialog(Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        // Progress is shown in percent, which is why updateProgress only accepts values from 0 to
        // 100.
        progressDialog.setMax(100);
        progressDialog.setMessage("正在下载");
        progressDialog.show();
    }

    private void writeApkFile(InputStream inputStream) {
        try {
            // Each chunk's percent is its length divided by this count; for example a 1024-byte
            // chunk with a total of 4096 gives rint(25.0) = 25.
            long total = inputStream.available();
            FileOutputStream fileOutputStream = new FileOutputStream(apkFile);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);

            // Copies in 1 KB chunks until read returns -1 at end of stream.
            byte[] bytes = new byte[1024];
            int len = 0;
            while ((len = bufferedInputStream.read(bytes)) != -1) {
                fileOutputStream.write(bytes, 0, len);
                TLog.verbose(TAG, "update");
                updateProgress((int) Math.rint(len / (double) total * 100));
            }
            fileOutputStream.flush();
            fileOutputStream.close();
            bufferedInputStream.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Removes the partial file so onNext's exists() check skips installation.
            apkFile.delete();
        }
    }

    private void updateProgress(int i) {
        // Calls made before the dialog exists, and values outside 0..100, are ignored.
        if (progressDialog != null && i >= 0 && i <= 100) {
            progressDialog.setProgress(i);
        }
    }

    void startDownload(Context context, final String url) {
        // The callback is kept statically in ProgressManager and replaces any earlier one, so only
        // the latest download's dialog receives updates; its Handler is bound to the main looper,
        // so onProgress runs on the main thread.
        ProgressManager.setProgressCallback(new ProgressCallback() {
            @Override
            protected void onProgress(long progress, long contentLength, long speed, boolean done) {
                Log.e(TAG, "是否在主线程中运行"+String.valueOf(Looper.getMainLooper() == Looper.myLooper()));
                Log.e(TAG, "onProgress" + ((100 * progress) / contentLength) + "%");
                Log.e(TAG,  "done--->" + String.valueOf(done));
                // Percent from bytes read over content length: 512000 of 1024000 bytes gives 50.
                updateProgress((int) ((100 * progress) / contentLength));
            }
        });
        // Both subscription and observation use IO threads, so onNext writes the file off the main
        // thread.
        ApiClient.getInstance().getUpdateApi().downloadFile(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        TLog.verbose(TAG, "onNext ResponseBody");
                        if (responseBody == null) {
                            TLog.verbose(TAG, "responseBody == null");
                            return;
                        }
                        // Blocks until the stream is drained; each read goes through
                        // ProgressResponseBody, which posts progress to the main thread meanwhile.
                        writeApkFile(responseBody.byteStream());
                        // Dismissed once writing ends, whether it succeeded or not.
                        progressDialog.dismiss();
                        if (apkFile.exists()) {
                            // Passes false where UpdateClickListener passes versionInfo.isForce.
                            AppUtils.Companion.installApk(context, apkFile, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    void installApk(Context context) {
        AppUtils.Companion.installApk(context, apkFile, false);
    }

    public void download(Context context, String url, String fileName, Boolean isClear) {

        // When set, every file directly inside the external cache directory is deleted first,
        // including earlier downloads; any exception, such as requireNonNull failing on a null
        // cache directory, is caught and only printed.
        if (isClear) {
            // 清理cache目录下的文件
            try {
                File[] files = Objects.requireNonNull(context.getExternalCacheDir()).listFiles();
                if (files != null && files.length > 0) {
                    for (int i = 0; i < files.length; i++) {
                        files[i].delete();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Resolved in the same cache directory that may just have been cleared.
        apkFile = new File(context.getExternalCacheDir(), fileName);


        // The dialog is shown before the request starts so the first progress update has a target.
        showProgressDialog(context);
        startDownload(context, url);
    }


}
