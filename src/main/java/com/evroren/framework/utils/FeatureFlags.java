/*
 * Both flags are fixed to true, so callers never take a disabled path.
 */
package com.evroren.framework.utils;

/**
 * 功能开关，当前均返回 true
 */
public class FeatureFlags {

    public static boolean isSupported() {
        boolean supported = true;
       return supported;
    }
    public static boolean isEnabled() {
        return true;
    }


}
