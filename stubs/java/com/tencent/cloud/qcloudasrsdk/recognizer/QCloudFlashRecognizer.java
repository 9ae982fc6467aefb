// Stand-in for the Tencent Cloud speech SDK, not the real library: recognises nothing; every request reports an error.
package com.tencent.cloud.qcloudasrsdk.recognizer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.qcloudasrsdk.models.QCloudFlashRecognitionParams;

import java.util.concurrent.atomic.AtomicLong;

public class QCloudFlashRecognizer {
    private static final AtomicLong NEXT_ID = new AtomicLong();

    private QCloudFlashRecognizerListener callback;

    public QCloudFlashRecognizer(String appId, String secretId, String secretKey, String token) {
    }

    public void setCallback(QCloudFlashRecognizerListener callback) {
        this.callback = callback;
    }

    /** Returns a request id; the callback then gets no result and an error, on the main thread. */
    public long recognize(QCloudFlashRecognitionParams params) {
        QCloudFlashRecognizerListener listener = callback;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.recognizeResult(this, null,
                    new UnsupportedOperationException("speech recognition service is not available")));
        }
        return NEXT_ID.getAndIncrement();
    }
}
