// Stand-in for the Tencent Cloud speech SDK, not the real library: the audio file and format of a request.
package com.tencent.cloud.qcloudasrsdk.models;

public class QCloudFlashRecognitionParams {
    private String path;
    private String voiceFormat;

    public static QCloudFlashRecognitionParams defaultRequestParams() {
        return new QCloudFlashRecognitionParams();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getVoiceFormat() {
        return voiceFormat;
    }

    public void setVoiceFormat(String voiceFormat) {
        this.voiceFormat = voiceFormat;
    }
}
