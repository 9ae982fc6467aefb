/*
 * Holds the one progress callback and the one progress record shared by every client built through
 * addProgressInterceptor. The interceptor wraps each response body in a ProgressResponseBody whose
 * listener copies each read's numbers into the shared ProgressInfo and posts it through the
 * current callback. Because the callback is looked up on every read, whatever setProgressCallback
 * stored last receives the progress; with none set, reads go unreported.
 */
package com.evroren.framework.utils.UpdateManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 管理刷新的进度条
 */
public class ProgressManager {

    private static ProgressCallback progressCallback;

    /**
     * One instance reused for every report of every download, so a later read can overwrite values
     * before the main thread handles an earlier message.
     */
    private static ProgressInfo progressInfo = new ProgressInfo();

    static ProgressCallback getProgressCallback() {
        return progressCallback;
    }

    static ProgressInfo getProgressInfo() {
        return progressInfo;
    }

    public static OkHttpClient.Builder addProgressInterceptor(OkHttpClient.Builder builder) {
        // Null starts a new builder; a builder that is passed in is modified and returned.
        if (builder == null) {
            builder = new OkHttpClient.Builder();
        }
        final ProgressListener listener = new ProgressListener() {
            @Override
            public void onProgress(long progress, long total, long speed, boolean done) {


                if (getProgressCallback() == null) {
                    return;
                }
                getProgressInfo().setBytesRead(progress);
                getProgressInfo().setContentLength(total);
                getProgressInfo().setSpeed(speed);
                getProgressInfo().setDone(done);

                getProgressCallback().sendProgress(getProgressInfo());
            }
        };
        // Added to the application interceptor list, so it runs once per call and wraps the final
        // response.
        builder.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Response response = chain.proceed(request);
                // Only the body is replaced; status and headers carry over unchanged.
                return response.newBuilder()
                        .body(new ProgressResponseBody(response.body(), listener))
                        .build();
            }
        });
        return builder;
    }

    public static void setProgressCallback(ProgressCallback progressCallback) {
        ProgressManager.progressCallback = progressCallback;
    }

}
