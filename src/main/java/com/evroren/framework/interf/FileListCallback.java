package com.evroren.framework.interf;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

/**
 * 用户选择文件列表结果回调。
 */
public interface FileListCallback {

    /**
     * 用户已选择文件时回调。
     *
     * @param files 用户选中的文件列表（非空）
     */
    void onFilesSelected(@NonNull List<? extends File> files);
}
