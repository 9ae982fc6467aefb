/*
 * Central store for the signed-in user's profile. It keeps the profile in memory, mirrors it to a
 * LiveData and caches it as JSON under KEY_USERINFO in the "miniprompter" preferences, and it
 * announces changes over RxBus and LiveEventBus. Network calls go through AppContext.repository.
 * The subscribe-style methods hand their results to the observer classes. The Observable-returning
 * methods save inside map, so nothing is stored until the caller subscribes. Login state is only
 * whether userInfo is non-null, and it is restored from the cache when the object is first
 * accessed.
 */
package com.evroren.miniprompter.manager

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.hwangjr.rxbus.RxBus
import com.evroren.framework.utils.SpUtils
import com.evroren.framework.utils.TLog
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.bean.UserInfoBean
import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

@SuppressLint("CheckResult")
object UserInfoManager {
    val TAG = UserInfoManager::class.java.simpleName

    const val STATE_NONE = 0 // 默认，没有数据
    const val STATE_LOADING = 100 // 加载中
    const val STATE_SUCCESS = 200 // 成功
    const val STATE_PENDING = 300 // 异常，未开始
    const val STATE_ERROR = 400 // 异常，出错了
    const val STATE_EXPIRED = 500 // 异常，过期了
    const val STATE_CANCELLED = 600 // 异常，已注销

    val DEFAULT_STATE = STATE_PENDING

    fun getDefaultState() = DEFAULT_STATE

    var userInfo: UserInfoBean? = null

    var userInfoLiveData: MutableLiveData<UserInfoBean?> = MutableLiveData()

    var inviteLink: String = ""

    /**
     * Collects the subscriptions added by the onSubscribe of the observer classes.
     */
    val disposables = CompositeDisposable()

    /**
     * Runs on first access to the object, so isLoggedIn reflects the cached profile before any
     * network call.
     */
    init {
        TLog.verbose(TAG, "UserInfoManager")
        if (userInfo == null) {
            loadSavedUserInfo()
        }
    }

    /**
     * 使用位置储存的Token自动登录获取最新的用户信息
     */
    fun autoLogin() {
        TLog.verbose(TAG, "autoLogin")
        // Reads the token from preferences rather than TokenManager's field, then pushes it into
        // TokenManager so the request interceptor attaches it to the getUserInfo call.
        val savedToken = SpUtils.get(AppContext.getContext(), AppContext.getAppName(), "token", null) as String?
        if (savedToken == null || savedToken.isEmpty()) {
            TLog.info(TAG, "no token, stop auto login")
            return
        }
        TokenManager.getInstance().token = savedToken
        refreshUserInfo()
    }

    /**
     * 清除本地保存的用户信息
     */
    fun clearSavedData() {
        // Wipes the whole "KEY_USERINFO" file and the whole "miniprompter" file, the second being
        // where the profile JSON is stored.
        val sharedPreferences = AppContext.getContext()
            .getSharedPreferences("KEY_USERINFO", Context.MODE_PRIVATE)
        sharedPreferences.edit().clear().apply()
        val spSharePf = AppContext
            .getContext()
            .getSharedPreferences(
                "miniprompter",
                Context.MODE_PRIVATE
            )
        spSharePf
            .edit()
            .clear()
            .apply()
    }

    fun getUserInfoByDevice(did: String): Observable<UserInfoBean> {
        val map = hashMapOf("device" to did)
        // Saving happens inside map, on whatever thread delivers the item; saveUserInfo sets
        // LiveData.value, which must run on the main thread.
        return AppContext.repository!!
            .editUserInfo(map)
            .map {
                saveUserInfo(it)
                return@map it
            }
    }

    fun prepare() {

    }

    fun fetchInviteLink() {
        TLog.verbose(TAG, "enter getInviteLinkFromServer")
        AppContext
            .repository!!
            .getInviteLink(true)
            .subscribe(InviteLinkObserver())
    }

    fun fetchInviteLinkObservable(): Observable<String> {
        TLog.verbose(TAG, "enter getUserInfoFromServer")
        return AppContext
            .repository!!
            .getInviteLink(true)
            .map {
                inviteLink = it
                return@map it
            }
    }

    fun refreshUserInfo() {
        AppContext
            .repository!!
            .getUserInfo()
            .subscribe(StartUserInfoObserver())
    }

    fun reloadUserInfo() {
        TLog.verbose(TAG, "enter getUserInfoFromServer")
        AppContext
            .repository!!
            .getUserInfo()
            .subscribe(UserInfoObserver())
    }

    fun fetchUserInfoObservable(): Observable<UserInfoBean> {
        TLog.verbose(TAG, "enter getUserInfoFromServer")
        return AppContext
            .repository!!
            .getUserInfo()
            .map {
                saveUserInfo(it)
                return@map it
            }
    }

    /**
     * True after any successful save or cache load; saveUserInfo(null) and clearUserSession both
     * make it false.
     */
    fun isLoggedIn(): Boolean {
        return userInfo != null
    }

    fun loadSavedUserInfo() {
        val sharedPreferences = AppContext.getContext().getSharedPreferences(
            "miniprompter",
            Context.MODE_PRIVATE
        )
        val gson = Gson()
        var loadUserInfo: UserInfoBean? = null
        // A missing key leaves userInfo untouched, while JSON that fails to parse sets userInfo to
        // null.
        val savedJson = sharedPreferences.getString("KEY_USERINFO", null)
        if (savedJson != null) {
            TLog.verbose(TAG, "savedJson != null")
            val type = UserInfoTypeToken().type
            try {
                loadUserInfo = gson.fromJson<UserInfoBean?>(savedJson, type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            this.userInfo = loadUserInfo
        } else {
            TLog.verbose(TAG, "savedJson == null")
        }
        if (loadUserInfo == null) {
            TLog.verbose(TAG, "loadUserInfo is null")
        } else {
            TLog.verbose(TAG, "loadUserInfo NOT null")
        }
    }

    var purchaseMode: String = "buy"

    /**
     * userInfo is cleared before the events are posted, so listeners already see the logged-out
     * state. LiveEventBus still posts "login" here, so a listener tells logout from login by
     * checking isLoggedIn; the RxBus EVENT_LOGIN event carries "logout".
     */
    fun clearUserSession() {
        userInfo = null
        inviteLink = ""
        clearSavedData()
        TokenManager.getInstance().clearToken()
        LiveEventBus.get("login", String::class.java).post("login")
        RxBus.get().post("EVENT_LOGIN", "logout")
    }

    fun logout() {
        TLog.verbose(TAG, "logout")
        clearUserSession()
    }

    /**
     * Re-emits the current profile to LiveData observers without writing preferences or posting
     * bus events.
     */
    fun notifyUserInfoChanged() {
        userInfoLiveData.value = userInfo
    }

    /**
     * firstTime compares against the profile held before this call. A save after logout or on a
     * fresh install posts "login"; replacing an existing profile posts "userinfo". EVENT_USERINFO
     * goes on RxBus in both cases. A null argument clears memory and LiveData, but it keeps the
     * cached JSON and posts nothing.
     */
    fun saveUserInfo(userInfo: UserInfoBean?) {
        val oldUserInfo = this.userInfo
        val firstTime = (oldUserInfo == null)

        this.userInfo = userInfo
        // Setting LiveData.value requires the main thread, so every caller of saveUserInfo must
        // run there.
        userInfoLiveData.value = userInfo

        if (userInfo == null) {
            return
        }

        val sharedPreferences = AppContext.getContext().getSharedPreferences(
            "miniprompter",
            Context.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        editor.putString("KEY_USERINFO", Gson().toJson(userInfo))
        editor.apply()
        RxBus.get().post("EVENT_USERINFO", "EVENT_USERINFO")
        if (firstTime) {
            TLog.verbose(TAG, "post login")
            LiveEventBus.get("login", String::class.java).post("login")
        } else {
            TLog.verbose(TAG, "post userinfo")
            LiveEventBus.get("userinfo", String::class.java).post("userinfo")
        }
    }

}
