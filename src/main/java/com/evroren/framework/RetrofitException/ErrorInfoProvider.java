/*
 * Source of error codes and messages by key, and messages by code.
 */
package com.evroren.framework.RetrofitException;

public interface ErrorInfoProvider {

    public String getMessageForKey(String key);

    public int getCodeForKey(String key);

    public String getMessageForCode(int code);

}
