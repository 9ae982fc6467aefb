/*
 * Handles the update dialog's buttons and downloads the build described by a VersionInfo. On the
 * positive button, checkAndUpdate names the target file after the expected MD5 in the external
 * cache directory; a file there that already matches the hash is installed immediately, otherwise
 * a progress dialog is shown and startDownload fetches versionInfo.url. startDownload registers a
 * ProgressCallback with ProgressManager before subscribing, so the shared client's read progress
 * drives this dialog on the main thread while the body is written to apkFile on an IO thread. The
 * written file is checked against the MD5 again; only a match is installed, with
 * versionInfo.isForce passed on.
 */
package com.evroren.framework.utils.UpdateManager;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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

import okhttp3.ResponseBody;

public class UpdateClickListener implements DialogInterface.OnClickListener {

    private final String tag = UpdateClickListener.class.getSimpleName();

    private Context context;

    private VersionInfo versionInfo;

    /**
     * When true, onClick dismisses the dialog after either button.
     */
    private final boolean autoDismiss;

    /**
     * Package-private; created by showProgressDialog and dismissed by the download callbacks.
     */
    ProgressDialog progressDialog;

    /**
     * Set by checkAndUpdate, which must run before startDownload or installApk because both read
     * it.
     */
    private File apkFile;

    public UpdateClickListener(Context context, VersionInfo versionInfo, boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        this.context = context;
        this.versionInfo = versionInfo;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

        if (which == DialogInterface.BUTTON_POSITIVE) {
            TLog.verbose(tag, "to update");
            // Runs before the dismiss below, so the progress dialog appears while the update
            // dialog is still open.
            checkAndUpdate();
        }
        if (autoDismiss) {
            dialogInterface.dismiss();
        }
    }

    private void showProgressDialog() {
        progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMax(100);
        progressDialog.setMessage("正在下载");
        progressDialog.show();
    }

    private void writeApkFile(InputStream inputStream) {
        try {
            // Each chunk's percent is its length over this count; a 1024-byte chunk with a total
            // of 2048 gives rint(50.0) = 50.
            long total = inputStream.available();
            FileOutputStream fileOutputStream = new FileOutputStream(apkFile);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);

            byte[] bytes = new byte[1024];
            int len = 0;
            while ((len = bufferedInputStream.read(bytes)) != -1) {
                fileOutputStream.write(bytes, 0, len);
                TLog.verbose(tag, "update");
                updateProgress((int) Math.rint(len / (double) total * 100));
            }
            fileOutputStream.flush();
            fileOutputStream.close();
            bufferedInputStream.close();
            inputStream.close();
        } catch (IOException e) {
            // The partial file is left in place; the MD5 check in onNext then decides whether it
            // is installed.
            e.printStackTrace();
        }
    }

    private void updateProgress(int i) {
        if (progressDialog != null && i >= 0 && i <= 100) {
            progressDialog.setProgress(i);
        }
    }

    void startDownload() {
        // Replaces any callback stored earlier in ProgressManager; its onProgress runs on the main
        // thread through the callback's Handler.
        ProgressManager.setProgressCallback(new ProgressCallback() {
            @Override
            protected void onProgress(long progress, long contentLength, long speed, boolean done) {
                Log.e("是否在主线程中运行", String.valueOf(Looper.getMainLooper() == Looper.myLooper()));
                Log.e("onProgress", ((100 * progress) / contentLength) + "%");
                Log.e("done", "--->" + String.valueOf(done));
                // Percent from bytes over length: 300000 of 1200000 bytes gives 25.
                updateProgress((int) ((100 * progress) / contentLength));
            }
        });
        // Subscribed and observed on IO threads, so onNext writes the file off the main thread.
        ApiClient.getInstance().getUpdateApi().downloadFile(this.versionInfo.url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        TLog.verbose(tag, "onNext ResponseBody");
                        if (responseBody == null) {
                            TLog.verbose(tag, "responseBody == null");
                            return;
                        }
                        writeApkFile(responseBody.byteStream());
                        progressDialog.dismiss();
                        // A file whose hash differs from versionInfo.md5 is deleted and nothing is
                        // installed.
                        if (!UpdateUtils.checkFileMd5(apkFile, versionInfo.md5)) {
                            TLog.verbose(tag, "md5 mismatch");
                            apkFile.delete();
                            return;
                        }
                        AppUtils.Companion.installApk(context, apkFile, versionInfo.isForce);
                    }

                    @Override
                    public void onError(Throwable e) {
                        TLog.verbose(tag, "download error: " + e);
                        // Guards the case where startDownload is called without showProgressDialog
                        // having run first.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    void installApk() {
        AppUtils.Companion.installApk(context, apkFile, versionInfo.isForce);
    }

    public void checkAndUpdate() {
        // Named after its expected hash, as <md5>.apk, so an earlier verified download of the same
        // version is found again and reused.
        apkFile = new File(context.getExternalCacheDir(), versionInfo.md5 + ".apk");

        // 验证已经下载的
        if (UpdateUtils.checkFileMd5(apkFile, versionInfo.md5)) {
            // 已存在并且验证成功
            installApk();
        } else {
            // The dialog is shown before the request starts so the first progress update has a
            // target.
            showProgressDialog();
            startDownload();
        }
    }
}
