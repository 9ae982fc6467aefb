/*
 * Unchecked exception holding a code and message. Throwable's own getMessage stays null, because
 * the message goes only to getErrorMessage.
 */
package com.evroren.framework.RetrofitException;

public class BusinessException extends RuntimeException {

    private int code;
    private String message;

    private int mExtraCode;


    public BusinessException(int code, String msg) {
        this.code = code;
        this.message = msg;
    }


    public int getCode() {
        return code;
    }



    public String getErrorMessage() {
        return message;
    }

}
