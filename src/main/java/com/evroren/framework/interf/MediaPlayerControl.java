/*
 * Playback control contract with four calls: set a data source, start, pause and seek. A nested
 * holder class offers static no-op helpers that take the instance as an explicit first argument.
 */
package com.evroren.framework.interf;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 播放控制接口。
 */
public interface MediaPlayerControl {

    /**
     * 设置当前播放源。
     *
     * @param dataSource 媒体源（可为 null）
     */
    void setDataSource(@Nullable String dataSource);

    /**
     * 暂停播放。
     *
     * @see #start()
     */
    void pause();

    /**
     * 开始播放。
     *
     * @see #pause()
     */
    void start();

    /**
     * 跳转到指定播放位置。
     *
     * @param i 目标播放位置
     */
    void seekTo(int i);

    /**
     * 各方法的默认空实现。
     */
    final class MediaPlayerControlDefaults {

        /**
         * Reads neither argument and changes nothing, so an implementer delegating here gets a
         * no-op even for a null source.
         */
        public static void setDataSource(@NonNull MediaPlayerControl self, @Nullable String dataSource) {
        }

        /**
         * Empty body: the position is not checked or stored.
         */
        public static void seekTo(@NonNull MediaPlayerControl self, int i) {
        }

        public static void pause(@NonNull MediaPlayerControl self) {
        }

        /**
         * Empty body like the others; the helper's name differs from the interface's start method.
         */
        public static void start2(@NonNull MediaPlayerControl self) {
        }
    }
}
