/*
 * Checked exception that wraps a cause with a status code. A display message and a separate error
 * code are set after construction.
 */
package com.evroren.framework.RetrofitException;

public class ApiException extends Exception {
    private int code;
    private String displayMessage;
    /**
     * Stays 0 until setErrorCode is called, and is independent of code.
     */
    private int errorCode;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    public void setErrorCode(int code) {
        this.errorCode = code;
    }

}
