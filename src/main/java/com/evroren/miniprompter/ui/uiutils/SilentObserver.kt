/*
 * API observer for calls whose results and API errors are ignored. Its own methods do nothing
 * except add the subscription to the optional CompositeDisposable, so the owner can dispose it.
 */
package com.evroren.miniprompter.ui.uiutils

import com.evroren.framework.RetrofitException.ApiException
import com.evroren.framework.RetrofitException.ApiObserver
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class SilentObserver constructor(private val disposable: CompositeDisposable?) : ApiObserver<Any>() {
    override fun onApiError(e: ApiException) {}

    override fun onSubscribe(d: Disposable) {
        disposable?.add(d)
    }

    override fun onNext(t: Any) {
    }
}
