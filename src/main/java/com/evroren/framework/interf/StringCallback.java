package com.evroren.framework.interf;

import androidx.annotation.NonNull;

/** 通用字符串回调（String）。 */
public interface StringCallback{
    /**
     * 操作完成回调。
     *
     * @param message 结果描述
     */
    void onResult(@NonNull String message);
}
