/*
 * Receives the result of one invite-link request: its subscription joins the CompositeDisposable
 * shared through UserInfoManager, and the link is stored in UserInfoManager.inviteLink. Errors are
 * only logged, so the previous link stays in place.
 */
package com.evroren.miniprompter.manager

import com.evroren.framework.RetrofitException.ApiException
import com.evroren.framework.RetrofitException.ApiObserver
import com.evroren.framework.utils.TLog
import io.reactivex.rxjava3.disposables.Disposable

class InviteLinkObserver() : ApiObserver<String>() {
    override fun onSubscribe(d: Disposable) {
        UserInfoManager.disposables.add(d)
    }

    override fun onNext(link: String) {
        TLog.info(UserInfoManager.TAG, "getUserInfoAtStart OK, update userInfo")
        UserInfoManager.inviteLink = link
    }

    override fun onApiError(ex: ApiException) {
        TLog.warn(UserInfoManager.TAG, "getInviteLinkFromServer error")
    }
}
