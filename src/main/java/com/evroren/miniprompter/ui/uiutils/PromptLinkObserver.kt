/*
 * API observer that stores a received string as the current user's token in AppState and then runs
 * onDone. API errors only show their display message as a toast.
 */
package com.evroren.miniprompter.ui.uiutils

import android.content.Context
import android.widget.Toast
import com.evroren.framework.RetrofitException.ApiException
import com.evroren.framework.RetrofitException.ApiObserver
import com.evroren.prompter.manager.AppState
import io.reactivex.rxjava3.disposables.Disposable

class PromptLinkObserver(
    val context: Context,
    val onDone: () -> Unit
) :
    ApiObserver<String>() {

    override fun onApiError(ex: ApiException) {
        Toast.makeText(context, ex.displayMessage, Toast.LENGTH_SHORT).show()
    }

    override fun onNext(t: String) {
        AppState.userInfo.token = t
        onDone()
    }

    override fun onSubscribe(d: Disposable) {
    }
}
