/*
 * Declares an empty final class holding only a private log tag.
 */
package com.evroren.miniprompter.utils;

public final class MomentOperationUtils2 {
    private static final String TAG = "MomentOperationUtils";
}
