/*
 * Checks each requested permission with ContextCompat and, when any is not yet granted, shows a
 * SimpleTextPopup carrying the description, request code and icon, then returns a Single that
 * emits the Boolean the popup hands to its consumer. When every permission is already granted, or
 * none are passed, it returns Single.just(true) and shows nothing.
 */
package com.evroren.framework.ui.dialog

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import com.evroren.framework.utils.TLog
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

class PermissionRequester(val activity: Activity, val requestCode: Int, val iconResId: Int? = null, val desc: String) {

    val tag = PermissionRequester::class.java.simpleName
    fun requestPermissions(vararg args: String): Single<Boolean> {
        var consumer1: Consumer<Boolean>? = null
        var emitterSingleBoolean: SingleEmitter<Boolean>? = null
        val permissions = args
        val requestsArray = ArrayList<String>()

        for (perm in permissions) {
            val permissionPassed = ContextCompat.checkSelfPermission(activity, perm)
            TLog.verbose(tag, perm + " - " +  permissionPassed)
            if (permissionPassed != PackageManager.PERMISSION_GRANTED) {
                requestsArray.add(perm)
            }
        }

        return if (requestsArray.isNotEmpty()) {
            // The popup's answer is handed to the emitter once the Single has been subscribed
            consumer1 = Consumer { t ->
                emitterSingleBoolean?.onSuccess(t)
            }
            var simpleTextPopup = SimpleTextPopup(activity,
                    activity.window,
                    "需要申请以下权限",
                    this.desc,
                    this.requestCode,
                    this.iconResId,
                    false,
                    "好的",
                    null,
                    consumer1)
            simpleTextPopup.showWithAnimation()

            // Each subscription stores its own emitter here, replacing the previous one, so only
            // the latest subscriber gets the popup's answer.
            return Single.create<Boolean> { emitterSingleBoolean = it }

        } else {
            Single.just(true)
        }
    }
}
