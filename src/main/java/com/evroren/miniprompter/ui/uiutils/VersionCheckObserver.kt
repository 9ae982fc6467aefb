/*
 * API observer that compares server version info with the installed app and reports the outcome to
 * a callback. The callback gets the info when an update is needed and null otherwise. The
 * subscription is added to the optional CompositeDisposable. API errors are logged and toasted
 * without calling the callback.
 */
package com.evroren.miniprompter.ui.uiutils

import android.content.Context
import android.widget.Toast
import androidx.core.util.Consumer
import com.evroren.framework.RetrofitException.ApiException
import com.evroren.framework.RetrofitException.ApiObserver
import com.evroren.framework.utils.DisplayUtils
import com.evroren.framework.utils.TLog
import com.evroren.miniprompter.bean.WsgjxVersionInfo
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class VersionCheckObserver(
    private val context: Context,
    private val compositeDisposable: CompositeDisposable?,
    private val needName: Boolean,
    private val consumer: Consumer<WsgjxVersionInfo?>
) :
    ApiObserver<WsgjxVersionInfo>() {

    override fun onApiError(e: ApiException) {
        TLog.warn("WeAssistAppUIUtils", "appversion onError -- " + e.displayMessage)
        e.printStackTrace()
        Toast.makeText(context, e.displayMessage, Toast.LENGTH_SHORT).show()
    }


    override fun onNext(data: WsgjxVersionInfo) {
        val curVersionCode: Long = DisplayUtils.getVersionCode(context)
        val curVersionName: String = DisplayUtils.getVersionName(context)

        // An update is needed when the server versionCode is higher, or when the codes are equal,
        // needName is set and the names differ. A lower server code never triggers one. For
        // example, installed 12 "1.2.0" against server 12 "1.2.1" counts as an update only if
        // needName is true.
        val needUpdate =
            if (data.versionCode > curVersionCode) {
                true
            } else {
                if (data.versionCode == curVersionCode) {
                    if (needName) {
                        if (data.versionName != curVersionName) {
                            true
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                } else {
                    false
                }
            }

        if (needUpdate) {
            consumer.accept(data)
        } else {
            consumer.accept(null)
        }
    }

    override fun onSubscribe(d: Disposable) {
        compositeDisposable?.add(d)
    }
}
