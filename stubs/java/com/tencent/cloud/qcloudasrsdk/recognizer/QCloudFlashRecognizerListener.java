// Stand-in for the Tencent Cloud speech SDK, not the real library: receives a recognition result or an error.
package com.tencent.cloud.qcloudasrsdk.recognizer;

public interface QCloudFlashRecognizerListener {
    void recognizeResult(QCloudFlashRecognizer recognizer, String result, Exception exception);
}
