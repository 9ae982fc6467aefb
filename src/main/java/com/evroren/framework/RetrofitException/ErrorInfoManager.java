/*
 * Process-wide singleton that looks up error codes and messages by key through a pluggable
 * ErrorInfoProvider. Until setErrorInfoProvider is called, getErrorCode returns -1 and
 * getErrorMessage returns null.
 */
package com.evroren.framework.RetrofitException;

public class ErrorInfoManager {

    public static final int ERROR_CODE_1000 = 1000;
    public static final int ERROR_CODE_1001 = 1001;
    public static final int ERROR_CODE_1002 = 1002;
    public static final int ERROR_CODE_1003 = 1003;

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static ErrorInfoManager sInstance = new ErrorInfoManager();
    private ErrorInfoProvider mErrorInfoProvider;

    private ErrorInfoManager() {

    }

    public static ErrorInfoManager getInstance() {
        return sInstance;
    }

    public int getErrorCode(String key) {
        if (mErrorInfoProvider != null) {
            return mErrorInfoProvider.getCodeForKey(key);
        }
        return -1;
    }


    public String getErrorMessage(String key) {
        if (mErrorInfoProvider != null) {
            return mErrorInfoProvider.getMessageForKey(key);
        }
        return null;
    }

    /**
     * Passing null restores the -1 and null fallbacks.
     */
    public void setErrorInfoProvider(ErrorInfoProvider errorInfoProvider) {
        mErrorInfoProvider = errorInfoProvider;
    }

}
