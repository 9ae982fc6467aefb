/*
 * RxJava Observer base that routes every error to onApiError as an ApiException, wrapping other
 * throwables with code -1. Subclasses still supply onSubscribe and onNext.
 */
package com.evroren.framework.RetrofitException;

import com.evroren.framework.utils.TLog;

import io.reactivex.rxjava3.core.Observer;

public abstract class ApiObserver<T> implements Observer<T> {
    private static final String TAG = "f";

    protected abstract void onApiError(ApiException exception);

    @Override
    public void onComplete() {
        TLog.verbose(TAG, "onCompleted");
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (e instanceof ApiException) {
            onApiError((ApiException) e);
        } else {
            onApiError(new ApiException(e, -1));
        }
    }

}
