package com.evroren.framework.interf;

import androidx.annotation.NonNull;

import com.evroren.framework.beans.MediaProfile;

import java.util.List;

/**
 * {@link MediaProfile} 列表回调。
 */
public interface MediaProfileListCallback {

    /**
     * 已收集多份 {@link MediaProfile} 时回调。
     *
     * @param mediaProfiles 媒体元数据列表
     */
    void onProfilesReady(@NonNull List<MediaProfile> mediaProfiles);
}
