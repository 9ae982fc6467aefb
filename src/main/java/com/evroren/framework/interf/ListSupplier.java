package com.evroren.framework.interf;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 数据提供者接口。
 */
@SuppressWarnings("unused")
public interface ListSupplier<T> {

    /**
     * 提供数据列表。
     *
     * <p><b>注意：</b> 返回值不允许为 {@code null}，应当返回空列表而不是 {@code null}。</p>
     *
     * @return 数据列表，不可为空
     */
    @NonNull
    List<T> getItems();
}
