/*
 * Contract for signalling that a load has begun and asking whether it is still running.
 */
package com.evroren.framework.interf;

public interface LoadStateListener {

    void onLoadStart();

    boolean isLoading();

}
