/*
 * Sends each posted value to every current subscriber of one shared Observable. Each subscription
 * runs the create block, which stores a serialized emitter in a locked list. post removes disposed
 * emitters and copies the list under the lock, then calls onNext outside it.
 */
package com.evroren.framework.sync

import com.evroren.framework.utils.TLog
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

abstract class BaseRxBus<T : Any> {

    private val TAG = BaseRxBus::class.java.simpleName

    private val observers: MutableList<ObservableEmitter<T> > = mutableListOf()
    private val _observable: Observable<T>

    init {
        _observable = Observable.create<T> { itx ->
            registerEmitter(itx)
        }
    }

    val observable: Observable<T>
        get() = _observable

    private fun registerEmitter(itx: ObservableEmitter<T>) {
        synchronized(observers) {
            observers.removeAll { it ->
                it.isDisposed
            }
            // serialize() lets post be called from several threads without overlapping onNext
            // calls to one subscriber.
            observers.add(itx.serialize())
            TLog.verbose(TAG, "observer list size is " + observers.size)
        }
    }

    fun post(msg: T) {
        // 清除以前注册过的但现在已经被dispose的emitter
        val snapshot = synchronized(observers) {
            observers.removeAll { it ->
                it.isDisposed
            }
            observers.toList()
        }

        // Delivering from the copy keeps the lock free while subscriber code runs.
        for (item in snapshot) {
            item.onNext(msg)
        }
        TLog.verbose(TAG, "after post observer list size is " + snapshot.size)
    }

}
