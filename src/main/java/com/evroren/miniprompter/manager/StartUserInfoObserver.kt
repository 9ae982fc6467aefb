/*
 * Handles the user-info request made by UserInfoManager.refreshUserInfo, which autoLogin uses at
 * startup. A successful profile goes through saveUserInfo, which updates memory, LiveData, the
 * preference cache and bus listeners, and then prepare is called.
 */
package com.evroren.miniprompter.manager

import com.evroren.framework.RetrofitException.ApiException
import com.evroren.framework.RetrofitException.ApiObserver
import com.evroren.framework.utils.TLog
import com.evroren.miniprompter.bean.UserInfoBean
import io.reactivex.rxjava3.disposables.Disposable

class StartUserInfoObserver() : ApiObserver<UserInfoBean>() {
    override fun onSubscribe(d: Disposable) {
        // Registered in the shared disposables like the other manager observers.
        UserInfoManager.disposables.add(d)
    }

    override fun onNext(userInfoBean: UserInfoBean) {
        TLog.info(UserInfoManager.TAG, "getUserInfoAtStart OK, update userInfo")
        TLog.verbose(UserInfoManager.TAG, "mobile is ${userInfoBean.mobile}")
        UserInfoManager.saveUserInfo(userInfoBean)
        UserInfoManager.prepare()
    }

    override fun onApiError(ex: ApiException?) {
        TLog.warn(
            UserInfoManager.TAG,
            "getUserInfoAtStart error, load from saved preference -- ${ex!!.displayMessage}"
        )
        // ex不为空才从本地信息恢复
        ex?.let {
            TLog.warn(UserInfoManager.TAG, "ex != null")
            // Restores the cached profile into UserInfoManager.userInfo, so the app keeps the last
            // known user when the server call fails.
            UserInfoManager.loadSavedUserInfo()
        }
    }
}
