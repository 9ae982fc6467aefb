/*
 * Receives cumulative bytes, total length, latest read size and end flag.
 */
package com.evroren.framework.utils.UpdateManager;

/**
 * 进度监听的回调接口
 */
public interface ProgressListener {

    void onProgress(long progress, long total, long speed, boolean done);
}
