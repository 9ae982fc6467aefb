/*
 * Moves progress reported on OkHttp's reading thread over to the main thread. sendProgress posts
 * the ProgressInfo as a message to a Handler bound to the main looper, and that handler calls the
 * subclass's onProgress with the fields unpacked. The handler holds the callback only weakly, so
 * pending messages do not keep a discarded callback alive.
 */
package com.evroren.framework.utils.UpdateManager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 刷新数据回调
 */
public abstract class ProgressCallback {

    private final Handler handler;

    private static final int MESSAGE_PROGRESS = 1;


    public ProgressCallback() {
        // Always the main looper, whatever thread constructs the callback.
        handler = new ProgressHandler(Looper.getMainLooper(), this);
    }

    protected void sendProgress(ProgressInfo progressInfo) {
        // The object itself is posted, so handleMessage reads the field values present when the
        // message is handled, not when it was sent.
        handler.obtainMessage(MESSAGE_PROGRESS, progressInfo).sendToTarget();
    }
    protected abstract void onProgress(long progress, long contentLength, long speed, boolean done);

    static class ProgressHandler extends Handler {
        private final WeakReference<ProgressCallback> callbackRef;

        public ProgressHandler(Looper looper, ProgressCallback callback) {
            super(looper);
            this.callbackRef = new WeakReference<>(callback);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_PROGRESS:
                    ProgressCallback callback = callbackRef.get();
                    // If the callback has already been collected, the message is dropped silently.
                    if (callback != null) {
                        ProgressInfo progressInfo = (ProgressInfo) msg.obj;
                        callback.onProgress(progressInfo.getBytesRead(), progressInfo.getContentLength(), progressInfo.getSpeed(),
                                progressInfo.isDone());
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
