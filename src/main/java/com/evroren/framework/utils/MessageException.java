/*
 * Checked exception that carries only a message string, passed on to Exception.
 */
package com.evroren.framework.utils;

/**
 * 消息异常
 */
public class MessageException extends Exception {
    public MessageException(String message) {
        super(message);
    }
}
