/*
 * Callback with three outcomes: a success value, an error message, and completion.
 */
package com.evroren.framework;

public interface ResultCallback<T> {
    void onComplete();

    void onError(String error);

    void onSuccess(T t);
}
