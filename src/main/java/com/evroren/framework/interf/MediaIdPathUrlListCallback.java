package com.evroren.framework.interf;

import androidx.annotation.NonNull;

import com.evroren.framework.beans.MediaIdPathUrl;

import java.util.List;

/**
 * 媒体列表收集完成的回调接口。
 *
 * @see MediaIdPathUrl
 */
public interface MediaIdPathUrlListCallback {

    /**
     * 媒体列表收集完成后回调。
     *
     * @param items 媒体项列表，不会为 {@code null}，可能为空列表
     */
    void onMediaLoaded(@NonNull List<MediaIdPathUrl> items);
}
