/*
 * Fires a stats request for funcName, ignores the result and prints any error. Callers can dispose
 * the returned subscription.
 */
package com.evroren.prompter.service

import com.evroren.prompter.manager.AppState
import io.reactivex.rxjava3.disposables.Disposable

class PrompterRequests {
    companion object {
        fun runFunction(funcName: String): Disposable {
            return AppState.repo
                .funcStats(funcName, null)
                .subscribe({
                }, {
                    it.printStackTrace()
                })
        }
    }
}
