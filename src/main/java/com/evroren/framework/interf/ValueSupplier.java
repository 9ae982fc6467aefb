/*
 * Generic supplier whose single get method is allowed to return null.
 */
package com.evroren.framework.interf;

import androidx.annotation.Nullable;

@SuppressWarnings("unused")
public interface ValueSupplier<T> {
    @Nullable T get();
}
