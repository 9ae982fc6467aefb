package com.evroren.framework.interf;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * 用户选择 URI 列表结果回调。
 */
public interface UriListCallback {
    /**
     * 用户已选择 URI 时回调。
     *
     * @param uris 用户选中的 URI 列表（非空）
     * @param intentActionScheme 附加信息（可为 null）
     */
    void onUrisSelected(@NonNull List<? extends Uri> uris, @Nullable String intentActionScheme);

    /**
     * 选择失败时回调。
     *
     * @param message 失败原因描述
     */
    void onError(@NonNull String message);
}
