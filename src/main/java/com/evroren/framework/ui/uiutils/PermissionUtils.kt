/*
 * Helpers for runtime permission flows: filtering out permissions the app already holds, plus two
 * request paths. Both paths first run a PermissionRequester step. For each emission from that
 * step, one path hands the permissions to an ActivityResultLauncher and the other asks
 * RxPermissions for them. In the RxPermissions path, every per-permission result goes through
 * handlePermissionResult, which reports a grant to the caller's Consumer and otherwise shows a
 * dialog chosen by whether the system will still show the request prompt. Errors in either chain
 * are only printed, and nothing is passed back to the caller on failure.
 */
package com.evroren.framework.ui.uiutils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import com.tbruyelle.rxpermissions3.Permission
import com.tbruyelle.rxpermissions3.RxPermissions
import com.evroren.framework.ui.dialog.PermissionRequester
import com.evroren.framework.utils.AppUtils
import com.evroren.framework.utils.TLog
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function

class PermissionUtils {

    companion object {
        private val TAG = PermissionUtils::class.java.simpleName

        /**
         * @description:获取未授权的权限数组
         */
        fun getUngrantedPermissions(
            context: Context,
            permissions: Array<out String>
        ): MutableList<String> {
            // Keeps input order, and an empty input or a fully granted set yields an empty list;
            // e.g. [CAMERA, RECORD_AUDIO] with only CAMERA granted returns [RECORD_AUDIO].
            val list = mutableListOf<String>()
            for (i in permissions.indices) {
                val result = ContextCompat.checkSelfPermission(context, permissions[i])
                TLog.verbose(TAG, "${permissions[i]} - ${result}")
                if (result != PackageManager.PERMISSION_GRANTED) {
                    list.add(permissions[i])
                }
            }
            return list
        }


        /**
         * @description:授权时回调true，否则弹框提示用户
         */
        fun handlePermissionResult(
            context: Context,
            permission: Permission,
            permissionName: String,
            consume: Consumer<Boolean>
        ) {
            // consume is only ever called with true; both denial branches show a dialog and leave
            // the consumer uncalled, so callers cannot wait on a false result.
            if (permission.granted) {
                consume.accept(true)
            } else if (permission.shouldShowRequestPermissionRationale) {
                AlertDialog.Builder(context)
                    .setMessage("请允许所需的“${permissionName}”权限，否则功能将无法正常使用")
                    .setPositiveButton("确定", null)
                    .show()
            } else {
                // The remaining case is a denial where the system will no longer prompt, so the
                // positive button sends the user to the app settings screen instead.
                AlertDialog.Builder(context)
                    .setMessage("所需的“${permissionName}”权限已被禁止，请前往应用设置界面，允许相应权限，否则功能将无法正常使用")
                    .setPositiveButton("前往") { _, _ ->
                        // 引导用户前往应用设置界面
                        AppUtils.openAppSettings(context)
                    }
                    .setNegativeButton("取消", null)
                    .show()
            }
        }


        /**
         * @description:普通request流程，说明后交由ActivityResultLauncher发起请求
         */
        fun requestPermissionsLauncher(
            activity: Activity,
            resultLauncher: ActivityResultLauncher<Array<String>>,
            requestCode: Int,
            iconResId: Int? = null,
            desc: String,
            permissionName: String,
            permissions: Array<String>
        ) {
            PermissionRequester(
                activity,
                requestCode,
                iconResId,
                desc
            )
                .requestPermissions(*permissions)
                .toObservable()
                .subscribe(object : Observer<Boolean> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onComplete() {}
                    // Each emission launches the system request for the full array; the grant
                    // results arrive through the callback registered with the launcher, not here.
                    override fun onNext(t: Boolean) {
                        resultLauncher.launch(permissions)
                    }
                })
        }


        /**
         * @description:带有usage的request流程
         */
        fun requestPermissionsRx(
            activity: Activity,
            rxPermissions: RxPermissions,
            requestCode: Int,
            iconResId: Int? = null,
            desc: String,
            permissionName: String,
            consumer: Consumer<Boolean>,
            vararg permissions: String
        ) {
            PermissionRequester(
                activity,
                requestCode,
                iconResId,
                desc
            )
                .requestPermissions(*permissions)
                .toObservable()
                .flatMap(object : Function<Boolean, ObservableSource<out Permission>> {
                    override fun apply(t: Boolean): ObservableSource<out Permission> {
                        // requestEach emits one Permission per requested name, so the downstream
                        // onNext, and with it handlePermissionResult, runs once per permission and
                        // the consumer can receive true several times.
                        return rxPermissions.requestEach(*permissions)
                    }
                })
                // 接收一个Permission判断，只针对单一权限
                .subscribe(object : Observer<Permission> {

                    override fun onSubscribe(d: Disposable) {}

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onComplete() {}

                    override fun onNext(permission: Permission) {
                        handlePermissionResult(
                            activity,
                            permission,
                            permissionName,
                            consumer
                        )
                    }
                })
        }
    }
}
