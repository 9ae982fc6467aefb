/*
 * Handles an explicit reload from UserInfoManager.reloadUserInfo. The subscription joins the
 * shared disposables, and a successful profile goes through saveUserInfo. Unlike
 * StartUserInfoObserver, an error is only logged: the in-memory profile and the cache stay as they
 * were, and prepare is not called.
 */
package com.evroren.miniprompter.manager

import com.evroren.framework.RetrofitException.ApiException
import com.evroren.framework.RetrofitException.ApiObserver
import com.evroren.framework.utils.TLog
import com.evroren.miniprompter.bean.UserInfoBean
import io.reactivex.rxjava3.disposables.Disposable

class UserInfoObserver() : ApiObserver<UserInfoBean>() {
    override fun onSubscribe(d: Disposable) {
        UserInfoManager.disposables.add(d)
    }

    override fun onNext(userInfoBean: UserInfoBean) {
        TLog.info(UserInfoManager.TAG, "getUserInfoAtStart OK, update userInfo")
        UserInfoManager.saveUserInfo(userInfoBean)
    }

    override fun onApiError(ex: ApiException?) {
        TLog.warn(
            UserInfoManager.TAG,
            "getUserInfoAtStart error, load from saved preference -- ${ex!!.displayMessage}"
        )
        ex?.let {
            TLog.warn(UserInfoManager.TAG, "ex != null")
        }
    }
}
