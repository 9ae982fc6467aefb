/*
 * Wraps every server endpoint the app uses behind one Repository, turning each Retrofit call into
 * either an RxJava stream or a suspend result. Building a Repository sets up an OkHttp client with
 * a certificate loaded from the app's assets, the token interceptors and three-minute timeouts. It
 * then stores the resulting ApiService in the shared companion field serverAPI, which every method
 * reads. Read-style calls go through handleRequest2 (Rx) or handleRequestAsync (coroutines); both
 * key a row in CacheDatabase by a pk/sk pair and store the response JSON with an expiry time.
 * Write and payment calls skip the cache: they check errno and either throw BusinessException or
 * return the data field.
 */
package com.evroren.miniprompter.data

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.evroren.framework.RetrofitException.BusinessException
import com.evroren.framework.beans.HttpResult
import com.evroren.framework.beans.ListWrapper
import com.evroren.framework.cache.CacheDatabase
import com.evroren.framework.utils.TLog
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.bean.ActivationItem
import com.evroren.miniprompter.bean.AlipayOrderResult
import com.evroren.miniprompter.bean.AlipayResultCheckBean
import com.evroren.miniprompter.bean.AvalibleLuckyMoneyItem
import com.evroren.miniprompter.bean.BalanceItem
import com.evroren.miniprompter.bean.BannerBean
import com.evroren.miniprompter.bean.CountryCodeItem
import com.evroren.miniprompter.bean.DouyinInfo
import com.evroren.miniprompter.bean.DyPrivacyRes
import com.evroren.miniprompter.bean.ForbiddenResult
import com.evroren.miniprompter.bean.FunctionItem
import com.evroren.miniprompter.bean.InterFansItem
import com.evroren.miniprompter.bean.InvitationItemBean
import com.evroren.miniprompter.bean.InviteStats
import com.evroren.miniprompter.bean.ListWrapperMemberGood
import com.evroren.miniprompter.bean.ListWrapperSearch
import com.evroren.miniprompter.bean.ListWrapperWithUnread
import com.evroren.miniprompter.bean.LuckyMoneyBean
import com.evroren.miniprompter.bean.MaterialItem
import com.evroren.miniprompter.bean.MemberGoodItem
import com.evroren.miniprompter.bean.MessageItem
import com.evroren.miniprompter.bean.OrderItem
import com.evroren.miniprompter.bean.OrderResult
import com.evroren.miniprompter.bean.PopupItem
import com.evroren.miniprompter.bean.PriceInfo
import com.evroren.miniprompter.bean.QiniuRequest
import com.evroren.miniprompter.bean.QiniuResult
import com.evroren.miniprompter.bean.QiniuTokens
import com.evroren.miniprompter.bean.TCloudTmpToken
import com.evroren.miniprompter.bean.UserInfoBean
import com.evroren.miniprompter.bean.WechatOrderResult
import com.evroren.miniprompter.bean.WithDrawalsItemBean
import com.evroren.miniprompter.manager.TokenManager
import com.evroren.prompter.bean.OfficialItem
import com.evroren.prompter.bean.ScriptItem
import com.evroren.prompter.bean.ScriptTagItem

import rxutils.ErrorResumeFunction
import rxutils.ResultMapFunction

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

import retrofit2.converter.gson.GsonConverterFactory
import com.evroren.framework.cache.CacheEntity
import com.evroren.framework.utils.https.HttpsUtils
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Constructing an instance has a side effect beyond itself: the init block overwrites the
 * companion-level serverAPI. Every Repository therefore talks to the base URL of whichever
 * instance was built last, and serverAPI must be assigned before any request method runs.
 */
@Suppress("CheckResult")
class Repository(serverAddr: String) {
    init {
        // Declared nullable and outside the try because it is assigned inside the try but read
        // after it when the client is built.
        var sslParams: HttpsUtils.SSLParams? = null
        val logInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }

        try {
            val strings: Array<String> = arrayOf("server.crt")
            // Opens the bundled certificate file by name from the app's assets. The stream is
            // handed to HttpsUtils.getSslSocketFactory, whose SSLParams supplies both the socket
            // factory and the trust manager used below.
            val stream = AppContext.appContext.assets.open(strings[0])
            sslParams = HttpsUtils.getSslSocketFactory(arrayOf(stream), null, null)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // TokenManager is a singleton, so every Repository shares the same request and response
        // interceptors.
        val token = TokenManager.getInstance()
        // OkHttp runs application interceptors in the order they are added on the way out and in
        // reverse on the way back. responseInterceptor therefore sees each request before
        // requestInterceptor does, and sees each response after it. Hostname checks go to the
        // companion's verifyHost.
        val httpClientBuilder = OkHttpClient.Builder()
            .hostnameVerifier { hostname, session ->
                verifyHost(
                    hostname,
                    session
                )
            }
            .sslSocketFactory(sslParams!!.sSLSocketFactory, sslParams.trustManager)
            .addInterceptor(token.responseInterceptor)
            .addInterceptor(token.requestInterceptor)
        TLog.verbose(TAG, "NOT BuildConfig.DEBUG")
        // Connect, read and write each get three minutes. These network timeouts are separate from
        // the DURATION_* constants, which only set cache lifetimes.
        val okHttpClient = httpClientBuilder.connectTimeout(3, TimeUnit.MINUTES)
            .readTimeout(3, TimeUnit.MINUTES)
            .writeTimeout(3, TimeUnit.MINUTES)
            .build()

        // GsonConverterFactory turns each JSON body into the HttpResult wrappers the methods below
        // inspect, and RxJava3CallAdapterFactory lets ApiService return Single. Retrofit's builder
        // rejects a base URL that has a path not ending in "/".
        serverAPI = Retrofit.Builder().baseUrl(serverAddr).client(okHttpClient)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    companion object {
        /**
         * Cache lifetimes in milliseconds: 30000, 180000, 600000 and 1200000. Every caller in this
         * class passes DURATION_3_MINUTES.
         */
        const val DURATION_30_SECONDS = 30 * 1000L
        const val DURATION_3_MINUTES = 3 * 60 * 1000L
        const val DURATION_10_MINUTES = 10 * 60 * 1000L
        const val DURATION_20_MINUTES = 20 * 60 * 1000L
        private val TAG = Repository::class.java.simpleName
        /**
         * Delegates to the JVM's default HTTPS hostname verifier, which compares the hostname
         * against the certificate the server presented in the session.
         */
        private fun verifyHost(s: String, sslSession: SSLSession): Boolean {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession)
        }

        /**
         * Shared by all instances and assigned only in init. Reading it before any Repository
         * exists throws UninitializedPropertyAccessException.
         */
        lateinit var serverAPI: ApiService

        /**
         * Factory that only calls the constructor, so it has the same side effect of replacing
         * serverAPI.
         */
        fun createRepository(serverAddr: String): Repository {
            return Repository(serverAddr)
        }

        fun getTag(): String {
            return TAG
        }

        /**
         * Builds a verifier that accepts a connection only when its hostname appears in hostUrls.
         * The session is passed through to matchHost but not inspected there.
         */
        protected fun createHostnameVerifier(hostUrls: Array<String>): HostnameVerifier {
            return HostnameVerifier { hostname, session ->
                matchHost(
                    hostUrls,
                    hostname,
                    session
                )
            }
        }

        /**
         * Compares case-insensitively and exactly, with no wildcard or suffix matching. For
         * example, "API.example.com" matches "api.example.com" but not "example.com". An empty
         * array always yields false, and duplicate entries have no effect.
         */
        private fun matchHost(hostUrls: Array<String>, hostname: String, session: SSLSession): Boolean {
            var result = false
            for (url in hostUrls) {
                if (url.equals(hostname, ignoreCase = true)) {
                    result = true
                }
            }
            return result
        }

        // Serves the cached value for (pk, sk) unless refresh is set; otherwise loads from the server
        fun <T : Any> handleRequest2(
            pk: String,
            sk: String,
            type: Type,
            duration: Long,
            refresh: Boolean,
            httpSingle: Single<HttpResult<T>>
        ): Single<T> {
            // Taken once, when the Single is assembled rather than when it is subscribed. The
            // cache lookup and the expiry written for a fresh response both use this instant.
            val currentTime = System.currentTimeMillis()
            // Network path: subscribes on the IO scheduler, validates errno, writes the cache and
            // then hands the result to the main thread. Any failure goes through
            // ErrorResumeFunction before reaching the observer.
            val doAction: () -> Single<T> = {
                httpSingle.subscribeOn(Schedulers.io())
                    .map { result ->
                        if (result.errno != 0) {
                            // A non-zero errno aborts before the cache write, so business errors
                            // are never cached.
                            throw BusinessException(result.errno, result.errmsg)
                        }
                        // Runs on the IO thread inside map, so the database write finishes before
                        // the value is emitted. Stores data as Gson JSON with expiry currentTime +
                        // duration; for example, a call at t=1000000 with DURATION_3_MINUTES
                        // stores 1180000.
                        CacheDatabase.getInstance(AppContext.appContext).cacheDao()
                            .insert(CacheEntity(pk, sk, Gson().toJson(result.data), currentTime + duration))
                        result.data
                    }
                    .onErrorResumeNext(ErrorResumeFunction())
                    .observeOn(AndroidSchedulers.mainThread())
            }
            // Refresh skips the cache read but still writes the new response through doAction.
            // Existing rows for the same key are not deleted first.
            if (refresh) {
                return doAction()
            }
            // Gives the DAO the same currentTime so it can compare it against each entry's stored
            // expiry.
            return CacheDatabase.getInstance(AppContext.appContext).cacheDao()
                .getCacheSingle(pk, sk, currentTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { entity ->
                    TLog.verbose(getTag(), "$pk,$sk from cache")
                    // The type token rebuilds the generic type that Gson would otherwise lose to
                    // erasure. A parse exception here becomes a Single error and is caught below.
                    Single.just(Gson().fromJson<T>(entity.content, type))
                }
                .onErrorResumeNext { doAction() }
        }

        /**
         * Coroutine counterpart of handleRequest2 that returns the value directly and propagates
         * exceptions to the caller. It does not switch threads itself, so the caller's coroutine
         * context decides where the DAO calls run.
         */
        suspend fun <T> handleRequestAsync(
            pk: String,
            sk: String,
            type: Type,
            duration: Long,
            refresh: Boolean,
            block: suspend () -> HttpResult<T>
        ): T {
            // Expiry for a new entry is this moment plus duration, and the cache read uses the
            // same moment, matching handleRequest2.
            val currentTime = System.currentTimeMillis()
            // Calls the supplied block, throws BusinessException on a non-zero errno, and stores
            // the data with insertAsync before returning it. Errors are thrown as they are;
            // nothing here maps them.
            val doAction: suspend () -> T = {
                val result = block()
                if (result.errno != 0) {
                    throw BusinessException(result.errno, result.errmsg)
                }
                CacheDatabase.getInstance(AppContext.appContext).cacheDao()
                    .insertAsync(CacheEntity(pk, sk, Gson().toJson(result.data), currentTime + duration))
                result.data
            }
            // Without refresh, a cache hit is returned and the network is not called.
            if (!refresh) {
                // getCache returns null on a miss, which falls through to the network.
                val cache = CacheDatabase.getInstance(AppContext.appContext).cacheDao()
                    .getCache(pk, sk, currentTime)
                if (cache != null) {
                    TLog.verbose(getTag(), "$pk,$sk from cache")
                    // If the stored JSON is the literal null, fromJson yields null and the elvis
                    // falls back to the network. A malformed body throws from fromJson here rather
                    // than falling back.
                    return Gson().fromJson<T>(cache.content, type) ?: doAction()
                }
                return doAction()
            }
            // Refresh deletes every entry under this pk, not just this sk. Refreshing page "0,20"
            // of getBalanceListAsync also drops a cached "20,20", so those pages reload on their
            // next request.
            val count = CacheDatabase.getInstance(AppContext.appContext).cacheDao().deleteByPk(pk)
            TLog.verbose(getTag(), "delete pk $count")
            // Runs after the delete, so the response just fetched is written into an emptied pk.
            return doAction()
        }
    }

    /**
     * Uncached: each subscription hits the server. The inline map does the errno check itself,
     * throwing BusinessException on non-zero and emitting data otherwise, before the shared
     * ErrorResumeFunction.
     */
    fun getAvalibleLuckyMoneyList(
        offset: Int,
        size: Int,
        goodId: String
    ): Observable<ListWrapper<AvalibleLuckyMoneyItem>> {
        TLog.verbose(TAG, "getAvalibleLuckyMoneyList")
        return serverAPI.getAvalibleLuckyMoneyList(offset, size, goodId).subscribeOn(Schedulers.io())
            .map { result ->
                if (result.errno != 0) {
                    throw BusinessException(result.errno, result.errmsg)
                }
                result.data
            }
            .onErrorResumeNext(ErrorResumeFunction())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()

    }

    /**
     * Each page is its own cache entry; for example, offset 0 and size 10 gives sk "0,10".
     * toObservable turns the single result into an Observable that emits once and completes.
     */
    fun getBanner(offset: Int, size: Int, refresh: Boolean): Observable<ListWrapper<BannerBean>> {
        TLog.verbose(TAG, "enter getBanner,${offset},${size}")
        val pk = "getBanner"
        val sk = "${offset},${size}"
        // The anonymous TypeToken subclass keeps the full generic type ListWrapper<BannerBean> at
        // runtime, so Gson can rebuild cached JSON into the right element type.
        val singleToken =
            object : com.google.gson.reflect.TypeToken<ListWrapper<BannerBean>>() {}.getType()
        return handleRequest2(
            pk,
            sk,
            singleToken,
            DURATION_3_MINUTES,
            refresh,
            serverAPI.getBanner(offset, size)
        ).toObservable()
    }

    /**
     * The constant sk means the whole list is stored as one entry under pk "getCountryCode".
     */
    fun getCountryCode(refresh: Boolean): Observable<List<CountryCodeItem>> {
        TLog.verbose(TAG, "enter getCountryCode")
        val pk = "getCountryCode"
        val sk = ""
        val singleToken =
            object : com.google.gson.reflect.TypeToken<List<CountryCodeItem>>() {}.getType()
        return handleRequest2(
            pk,
            sk,
            singleToken,
            DURATION_3_MINUTES,
            refresh,
            serverAPI.getCountryCode()
        ).toObservable()
    }

    /**
     * The cache key does not include key. One cached settings map serves every key, and the field
     * is picked out after the map comes back, from the network or from the cache.
     */
    fun getSupportUrl(key: String, refresh: Boolean): Observable<String> {
        val identifierMap = mutableMapOf("identifier" to "support")
        // Gson serialises the one-entry map to a JSON object, which becomes sk. getSupportUrlAsync
        // builds the same pk and sk, so the Rx and suspend versions read and write the same cache
        // row.
        val paramJson = Gson().toJson(identifierMap).toString()

        TLog.verbose(TAG, "enter getSupportUrl")
        val pk = "getSupportUrl"
        val sk = "$paramJson"
        val singleToken =
            object : com.google.gson.reflect.TypeToken<Map<String, String>>() {}.getType()
        return handleRequest2(
                pk,
                sk,
                singleToken,
                DURATION_3_MINUTES,
                refresh,
                serverAPI.getSetting(identifierMap)
        ).toObservable().map { ret ->
            val json = Gson().toJson(ret)
            // Re-serialises the decoded map and parses it as a JsonObject to take key as a string.
            // If key is absent, get returns null and the call on it fails the stream, while
            // getSupportUrlAsync returns early instead.
            JsonParser().parse(json).asJsonObject.get(key).asString
        }
    }

    /**
     * additional is merged into the request, and the cache key holds its JSON. Gson renders a null
     * map as "null", so identifier "a" with no extras gives sk "a,null", while an empty map gives
     * "a,{}". Both send the same request but are cached separately.
     */
    fun getSetting(
        identifier: String,
        refresh: Boolean,
        additional: Map<String, String>? = null
    ): Observable<Any> {
        val paramsMap = mutableMapOf("identifier" to identifier)
        // plusAssign puts each entry into paramsMap, so an "identifier" key in additional replaces
        // the identifier argument.
        if (additional != null && additional.isNotEmpty()) {
            paramsMap += additional
        }
        // The key is built from additional before merging, so it records the extras exactly as
        // passed.
        val mark = "${identifier},${Gson().toJson(additional)}"
        TLog.verbose(TAG, "enter getSetting")
        val pk = "getSetting"
        val sk = mark
        // TypeToken<Any> lets Gson decode the cached JSON into plain maps, lists, strings, numbers
        // and booleans, so callers receive that untyped structure.
        val singleToken =
            object : com.google.gson.reflect.TypeToken<Any>() {}.getType()
        return handleRequest2(
            pk,
            sk,
            singleToken,
            DURATION_3_MINUTES,
            refresh,
            serverAPI.getSetting(paramsMap)
        ).toObservable()
    }

    /**
     * The search word comes first in sk, so "tea" at offset 0, size 20 becomes "tea,0,20". A word
     * containing a comma could produce the same key as a different word and offset pair.
     */
    fun getSearchFunctionList(
        offset: Int,
        size: Int,
        word: String,
        refresh: Boolean
    ): Observable<ListWrapperSearch<FunctionItem>> {
        TLog.verbose(TAG, "enter getSearchFunctionList")
        val pk = "getSearchFunctionList"
        val sk = "$word,$offset,$size"
        val singleToken =
            object : com.google.gson.reflect.TypeToken<ListWrapperSearch<FunctionItem>>() {}.getType()
        return handleRequest2(
            pk,
            sk,
            singleToken,
            DURATION_3_MINUTES,
            refresh,
            serverAPI.getSearchFunctionList(offset, size, word)
        ).map { it }.toObservable()
    }

    /**
     * Uncached fire-and-forget pattern shared by many methods below: request on IO, the shared
     * ResultMapFunction, the shared ErrorResumeFunction, then delivery on the main thread as a
     * one-item Observable.
     */
    fun postSuggestion(searchLogId: String, suggestion: String): Observable<Any> {
        TLog.verbose(TAG, "postSuggestion")
        return serverAPI.postSuggestion(searchLogId, suggestion)
            .subscribeOn(Schedulers.io())
            .map(ResultMapFunction())
            .onErrorResumeNext(ErrorResumeFunction())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
    }

    /**
     * All four values go straight to ApiService. Nothing is cached, so every subscription sends a
     * new SMS request.
     */
    fun getVerifyCode(
        mobile: String,
        captcha_id: String,
        captcha_res: String,
        country_code: String,
    ): Observable<Any> {
        TLog.verbose(TAG, "getVerifyCode")
        return serverAPI.getVerifyCode(mobile, captcha_id, captcha_res, country_code)
            .subscribeOn(Schedulers.io())
            .map(ResultMapFunction())
            .onErrorResumeNext(ErrorResumeFunction())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
    }

    /**
     * Takes no arguments and is not cached, so each subscription asks the server for a new picture
     * code.
     */
    fun getPicVerifyCode(): Observable<Any> {
        TLog.verbose(TAG, "getPicVerifyCode")
        return serverAPI.getPicVerifyCode()
            .subscribeOn(Schedulers.io())
            .map(ResultMapFunction())
            .onErrorResumeNext(ErrorResumeFunction())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
    }

    /**
     * The nullable channel, unionid and openid are passed to ApiService as they are; what a null
     * becomes in the request depends on ApiService's parameter annotations.
     */
    fun passwordLogin(
        mobile: String,
        password: String,
        channel: String?,
        unionid: String?,
        openid: String?
    ): Observable<UserInfoBean> {
        TLog.verbose(TAG, "passwordLogin")
        return serverAPI.passwordLogin(mobile, password, channel, unionid, openid)
            .subscribeOn(Schedulers.io())
            .map(ResultMapFunction())
            .onErrorResumeNext(ErrorResumeFunction())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
    }

    /**
     * SMS login follows the same uncached pipeline as passwordLogin and emits the returned
     * UserInfoBean.
     */
    fun login(
        mobile: String,
        country_code: String?,
        sms_code: String,
        channel: String?,
        unionid: String?,
        openid: String?
    ): Observable<UserInfoBean> {
        TLog.verbose(TAG, "login")
        return serverAPI.login(
            mobile,
            country_code,
            sms_code,
            channel,
            unionid,
            openid
        )
            .subscribeOn(Schedulers.io())
            .map(ResultMapFunction())
            .onErrorResumeNext(ErrorResumeFunction())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
    }

    /**
     * Always fetched live, because user info is not cached.
     */
    fun getUserInfo(): Observable<UserInfoBean> {
        TLog.verbose(TAG, "getUserInfo")
        return serverAPI.getUserInfo()
            .subscribeOn(Schedulers.io())
            .map(ResultMapFunction())
            .onErrorResumeNext(ErrorResumeFunction())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
    }

    fun unbindWechat(unionid: String): Observable<UserInfoBean> {
        TLog.verbose(TAG, "unbindWechat")
        return serverAPI.unbindWechat(unionid)
            .subscribeOn(Schedulers.io())
            .map(ResultMapFunction())
            .onErrorResumeNext(ErrorResumeFunction())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
    }

    fun bindWechat(code: String): Observable<UserInfoBean> {
        TLog.verbose(TAG, "bindWechat")
        return serverAPI.bindWechat(code)
            .subscribeOn(Schedulers.io())
            .map(ResultMapFunction())
            .onErrorResumeNext(ErrorResumeFunction())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
    }

    /**
     * Needs the SMS code obtained through getVerifyCode. The emitted String is whatever
     * ResultMapFunction yields for this response.
     */
    fun setPassword(
        password: String,
        smsCode: String
    ): Observable<String> {
        TLog.verbose(TAG, "setPassword")
        return serverAPI.setPassword(password, smsCode)
            .subscribeOn(Schedulers.io())
            .map(ResultMapFunction())
            .onErrorResumeNext(ErrorResumeFunction())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
    }

    fun deleteAccount(): Observable<String> {
        TLog.verbose(TAG, "deleteAccount")
        return serverAPI.deleteAccount()
            .subscribeOn(Schedulers.io())
            .map(ResultMapFunction())
            .onErrorResumeNext(ErrorResumeFunction())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
    }

    /**
     * Uses the same pipeline as login and emits the updated UserInfoBean.
     */
    fun bindPhone(
        mobile: String,
        sms_code: String,
        country_code: String?
    ): Observable<UserInfoBean> {
        TLog.verbose(TAG, "login")
        return serverAPI.bindPhone(
            mobile,
            sms_code,
            country_code
        )
            .subscribeOn(Schedulers.io())
            .map(ResultMapFunction())
            .onErrorResumeNext(ErrorResumeFunction())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
    }

    /**
     * Live payment check; not cached, so repeated polling always reaches the server.
     */
    fun checkAlipayResult(outTradeId: String): Observable<AlipayResultCheckBean> {
        TLog.verbose(TAG, "checkAlipayResult")
        return serverAPI.checkAlipayResult(outTradeId)
            .subscribeOn(Schedulers.io())
            .map(ResultMapFunction())
            .onErrorResumeNext(ErrorResumeFunction())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
    }

    /**
     * Unlike checkAlipayResult, this is cached for three minutes per orderId under pk
     * "getOrderInfo". Polling for a status change needs refresh set to true, or the first answer
     * is replayed until it expires.
     */
    fun queryOrderStatus(orderId: String, refresh: Boolean): Observable<OrderItem> {
        TLog.verbose(TAG, "enter getOrderInfo")
        val pk = "getOrderInfo" // 唯一标志token
        val sk = orderId
        val singleToken =
            object : com.google.gson.reflect.TypeToken<OrderItem>() {}.getType()
        return handleRequest2(
            pk,
            sk,
            singleToken,
            DURATION_3_MINUTES,
            refresh,
            serverAPI.getOrderInfo(orderId)
        ).toObservable()
    }

    /**
     * type is the last part of sk, so the same page of different order types is cached separately;
     * for example, "0,20,paid".
     */
    fun getOrders(offset: Int, size: Int, type: String, refresh: Boolean): Observable<ListWrapper<OrderItem>> {
        val pk = "getOrders" // 唯一标志token
        val sk = "${offset},${size},${type}"
        TLog.verbose(TAG, "enter getOrders,${sk}")
        val singleToken =
            object : com.google.gson.reflect.TypeToken<ListWrapper<OrderItem>>() {}.getType()
        return handleRequest2(
            pk,
            sk,
            singleToken,
            DURATION_3_MINUTES,
            refresh,
            serverAPI.getOrders(offset, size, type)
        ).toObservable()
    }

    /**
     * Paged and cached like getOrders, but without a type filter.
     */
    fun getWithDrawalsList(offset: Int, size: Int, refresh: Boolean): Observable<ListWrapper<WithDrawalsItemBean>> {
        TLog.verbose(TAG, "enter getWithDrawalsList")
        val pk = "getWithDrawalsList" // 唯一标志token
        val sk = "${offset},${size}"
        val singleToken =
            object : com.google.gson.reflect.TypeToken<ListWrapper<WithDrawalsItemBean>>() {}.getType()
        return handleRequest2(
            pk,
            sk,
            singleToken,
            DURATION_3_MINUTES,
            refresh,
            serverAPI.getWithDrawalsList(offset, size)
        ).toObservable()
    }

    /**
     * Shares its response type with getMyActivationCode but uses a separate pk, so the two never
     * read each other's entries.
     */
    fun getActivations(offset: Int, size: Int, refresh: Boolean): Observable<ListWrapper<ActivationItem>> {
        val pk = "getActivations"
        val sk = "${offset},${size}"
        TLog.verbose(TAG, "enter getActivations,${sk}")
        val singleToken =
            object : com.google.gson.reflect.TypeToken<ListWrapper<ActivationItem>>() {}.getType()
        return handleRequest2(
            pk,
            sk,
            singleToken,
            DURATION_3_MINUTES,
            refresh,
            serverAPI.getActivations(offset, size)
        ).toObservable()
    }

    /**
     * Suspend variant built on handleRequestAsync, so refresh clears every cached page under pk
     * "getBalanceListAsync" before fetching.
     */
    suspend fun getBalanceListAsync(
        offset: Int,
        size: Int,
        refresh: Boolean
    ): ListWrapper<BalanceItem> {
        TLog.verbose(TAG, "enter getBalanceListAsync")
        val pk = "getBalanceListAsync" // 唯一标志token
        val sk = "$offset,$size"
        val singleToken =
            object : com.google.gson.reflect.TypeToken<ListWrapper<BalanceItem>>() {}.getType()
        return Repository.handleRequestAsync(
            pk,
            sk,
            singleToken,
            DURATION_3_MINUTES,
            refresh
        ) {
            serverAPI.getBalanceListAsync(offset, size)
        }
    }

    /**
     * Cached per page. A refresh on any page drops all cached pages of the account list.
     */
    suspend fun getDouyinAccountListAsync(
        offset: Int,
        size: Int,
        refresh: Boolean
    ): ListWrapper<DouyinInfo> {
        TLog.verbose(TAG, "enter getDouyinAccountListAsync")
        val pk = "getDouyinAccountListAsync" // 唯一标志token
        val sk = "$offset,$size"
        val singleToken =
            object : com.google.gson.reflect.TypeToken<ListWrapper<DouyinInfo>>() {}.getType()
        return Repository.handleRequestAsync(
            pk,
            sk,
            singleToken,
            DURATION_3_MINUTES,
            refresh
        ) {
            serverAPI.getDouyinAccountListAsync(offset, size)
        }
    }

    /**
     * Same paged, cached suspend pattern as getBalanceListAsync.
     */
    suspend fun getOfficialListAsync(
        offset: Int,
        size: Int,
        refresh: Boolean
    ): ListWrapper<OfficialItem> {
        TLog.verbose(TAG, "enter getOfficialListAsync")
        val pk = "getOfficialListAsync" // 唯一标志token
        val sk = "$offset,$size"
        val singleToken =
            object : com.google.gson.reflect.TypeToken<ListWrapper<OfficialItem>>() {}.getType()
        return Repository.handleRequestAsync(
            pk,
            sk,
            singleToken,
            DURATION_3_MINUTES,
            refresh
        ) {
            serverAPI.getOfficialListAsync(offset, size)
        }
    }

    /**
     * map is passed whole to ApiService, and the updated UserInfoBean is emitted. The cache is not
     * touched.
     */
    fun editUserInfo(map: Map<String, String>): Observable<UserInfoBean> {
        TLog.verbose(TAG, "editUserInfo")
        return serverAPI.editUserInfo(map)
            .subscribeOn(Schedulers.io())
            .map(ResultMapFunction())
            .onErrorResumeNext(ErrorResumeFunction())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
    }

    /**
     * Returns Single directly, without toObservable, unlike most Rx methods here. Scripts read
     * through getScriptListAsync may stay cached for up to three minutes after an edit unless
     * refreshed.
     */
    fun editScript(script: Any): Single<Any> {
        TLog.verbose(TAG, "editScript")
        return serverAPI.editScript(script)
            .subscribeOn(Schedulers.io())
            .map(ResultMapFunction())
            .onErrorResumeNext(ErrorResumeFunction())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Null filters appear in sk as the word null, so category null and category "null" share a
     * cache entry. Every filter combination is cached separately under the same pk.
     */
    suspend fun getScriptListAsync(
        offset: Int,
        size: Int,
        refresh: Boolean,
        category: String? = null,
        keyword: String? = null,
        sort_order: String? = null
    ): ListWrapper<ScriptItem> {
        TLog.verbose(TAG, "enter getScriptListAsync")
        val pk = "getScriptListAsync" // 唯一标志token
        val sk = "$offset,$size,${category},${keyword},$sort_order"
        val singleToken =
            object : com.google.gson.reflect.TypeToken<ListWrapper<ScriptItem>>() {}.getType()
        return Repository.handleRequestAsync(
            pk,
            sk,
            singleToken,
            DURATION_3_MINUTES,
            refresh
        ) {
            serverAPI.getScriptListAsync(offset, size, category, keyword, sort_order)
        }
    }

    /**
     * One entry per script_id. The toString call on a String returns the same value.
     */
    suspend fun getScriptDetailAsync(
        script_id: String,
        refresh: Boolean
    ): ScriptItem {
        TLog.verbose(TAG, "enter getScriptDetailAsync")
        val pk = "getScriptDetailAsync" // 唯一标志token
        val sk = script_id.toString()
        val singleToken =
            object : com.google.gson.reflect.TypeToken<ScriptItem>() {}.getType()
        return Repository.handleRequestAsync(
            pk,
            sk,
            singleToken,
            DURATION_3_MINUTES,
            refresh
        ) {
            serverAPI.getScriptDetailAsync(script_id)
        }
    }

    /**
     * ids is typed Any and passed to ApiService unchanged; its serialised form depends on how
     * ApiService declares the body.
     */
    fun getLuckyMoney(ids: Any): Observable<Any> {
        TLog.verbose(TAG, "HttpResult<Any>")
        return serverAPI.getLuckyMoney(ids)
            .subscribeOn(Schedulers.io())
            .map(ResultMapFunction())
            .onErrorResumeNext(ErrorResumeFunction())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
    }

    /**
     * Uncached, with an inline errno check identical to getAvalibleLuckyMoneyList.
     */
    fun getLuckyMoneyList(
        offset: Int,
        size: Int,
    ): Observable<LuckyMoneyBean> {
        TLog.verbose(TAG, "getLuckyMoneyList")
        return serverAPI.getLuckyMoneyList(offset, size).subscribeOn(Schedulers.io())
            .map { result ->
                if (result.errno != 0) {
                    throw BusinessException(result.errno, result.errmsg)
                }
                result.data
            }
            .onErrorResumeNext(ErrorResumeFunction())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
    }

    /**
     * Whole list cached under one entry because sk is constant.
     */
    fun getOneDayCode(refresh: Boolean): Observable<List<ActivationItem>> {
        TLog.verbose(TAG, "enter getOneDayCode,")
        val pk = "getOneDayCode" // 唯一标志token
        val sk = ""
        val singleToken =
            object : com.google.gson.reflect.TypeToken<List<ActivationItem>>() {}.getType()
        return handleRequest2(
            pk,
            sk,
            singleToken,
            DURATION_3_MINUTES,
            refresh,
            serverAPI.getOneDayCode()
        ).toObservable()
    }

    /**
     * Paged and cached with sk "offset,size", for example "0,20".
     */
    fun getMyActivationCode(
        offset: Int,
        size: Int,
        refresh: Boolean
    ): Observable<ListWrapper<ActivationItem>> {
        TLog.verbose(TAG, "enter getMyActivationCode")
        val pk = "getMyActivationCode"
        val sk = "$offset,$size"
        val singleToken =
            object : com.google.gson.reflect.TypeToken<ListWrapper<ActivationItem>>() {}.getType()
        return handleRequest2(
            pk,
            sk,
            singleToken,
            DURATION_3_MINUTES,
            refresh,
            serverAPI.getMyActivationCode(offset, size)
        ).toObservable()
    }

    /**
     * Live lookup of a card code; not cached.
     */
    fun queryMemberCard(code: String): Observable<ActivationItem> {
        TLog.verbose(TAG, "queryMemberCard")
        return serverAPI.queryMemberCard(code).subscribeOn(Schedulers.io())
            .map(ResultMapFunction())
            .onErrorResumeNext(ErrorResumeFunction())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
    }

    /**
     * Activation is sent live. Cached activation lists (getMyActivationCode) do not change until
     * they expire or are refreshed.
     */
    fun activeMemberCard(code: String): Observable<Any> {
        TLog.verbose(TAG, "activeMemberCard")
        return serverAPI.activeMemberCard(code).subscribeOn(Schedulers.io())
            .map(ResultMapFunction())
            .onErrorResumeNext(ErrorResumeFunction())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
    }


    /**
     * Single cached entry. With refresh false, the same popup is served for three minutes after
     * the last fetch.
     */
    fun getPopupAd(refresh: Boolean): Observable<PopupItem> {
        TLog.verbose(TAG, "enter getPopupAd")
        val pk = "getPopupAd"
        val sk = ""
        val singleToken =
            object : com.google.gson.reflect.TypeToken<PopupItem>() {}.getType()
        return handleRequest2(
            pk,
            sk,
            singleToken,
            DURATION_3_MINUTES,
            refresh,
            serverAPI.getPopupAd()
        ).toObservable()
    }

    /**
     * Direct suspend pattern repeated below: one ApiService call, BusinessException on non-zero
     * errno, otherwise data. There is no cache and no error mapping, so network exceptions reach
     * the caller unchanged.
     */
    suspend fun postPopupClick(popupId: String): Any {
        TLog.verbose(TAG, "postPopupClick")
        val result = serverAPI.postPopupClick(popupId)
        if (result.errno != 0) {
            throw BusinessException(result.errno, result.errmsg)
        }
        return result.data
    }


    /**
     * Rx counterpart to postPopupClick for slides; uncached.
     */
    fun postSlideClick(slide_id: String): Observable<Any> {
        TLog.verbose(TAG, "postSlideClick")
        return serverAPI.postSlideClick(slide_id).subscribeOn(Schedulers.io())
            .map(ResultMapFunction())
            .onErrorResumeNext(ErrorResumeFunction())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
    }

    /**
     * dy_sec_uid defaults to null and is forwarded as it is.
     */
    suspend fun getInterFansDetail(dy_id: String, dy_sec_uid: String? = null): InterFansItem {
        TLog.verbose(TAG, "getInterFansDetail")
        val result = serverAPI.getInterFansDetail(dy_id, dy_sec_uid)
        if (result.errno != 0) {
            throw BusinessException(result.errno, result.errmsg)
        }
        return result.data
    }

    /**
     * Rx version. Its pk differs from getMemberGoodsAsync, so the two versions keep separate cache
     * entries for the same page.
     */
    fun getMemberGoods(offset: Int, size: Int, type: String, refresh: Boolean): Observable<ListWrapperMemberGood<MemberGoodItem>> {
        val pk = "getMemberGoods"
        val sk = "${offset},${size},${type}"
        TLog.verbose(TAG, "enter getMemberGoods,${sk}")
        val singleToken =
            object : com.google.gson.reflect.TypeToken<ListWrapperMemberGood<MemberGoodItem>>() {}.getType()
        return handleRequest2(
            pk,
            sk,
            singleToken,
            DURATION_3_MINUTES,
            refresh,
            serverAPI.getMemberGoods(offset, size, type)
        ).toObservable()
    }

    /**
     * Price is always fetched live. A null activation_code_count is forwarded to ApiService.
     */
    fun getPrice(goodId: String, activation_code_count: Int?): Observable<PriceInfo> {
        TLog.verbose(TAG, "getPrice")
        return serverAPI.getPrice(goodId, activation_code_count).subscribeOn(Schedulers.io())
            .map(ResultMapFunction())
            .onErrorResumeNext(ErrorResumeFunction())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
    }

    /**
     * word_id leads the sk, and null becomes "null", for example "null,0,20". Refresh clears all
     * tag pages for every word_id.
     */
    suspend fun getTagListAsync(offset: Int, size: Int, word_id: String?, refresh: Boolean): ListWrapper<ScriptTagItem> {
        TLog.verbose(TAG, "enter getTagListAsync")
        val pk = "getTagListAsync" // 唯一标志token
        val sk = "$word_id,$offset,$size"
        val singleToken =
            object : com.google.gson.reflect.TypeToken<ListWrapper<ScriptTagItem>>() {}.getType()
        return Repository.handleRequestAsync(
            pk,
            sk,
            singleToken,
            DURATION_3_MINUTES,
            refresh
        ) {
            serverAPI.getTagListAsync(offset, size, word_id)
        }
    }

    /**
     * Uncached submission.
     */
    fun postFeedback(feedback: String): Observable<Any> {
        TLog.verbose(TAG, "postFeedback")
        return serverAPI.postFeedback(feedback)
            .subscribeOn(Schedulers.io())
            .map(ResultMapFunction())
            .onErrorResumeNext(ErrorResumeFunction())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
    }

    /**
     * Uncached submission of a phone number.
     */
    fun inputInviteInfo(phone: String): Observable<Any> {
        TLog.verbose(TAG, "inputInviteInfo")
        return serverAPI.inputInviteInfo(phone)
            .subscribeOn(Schedulers.io())
            .map(ResultMapFunction())
            .onErrorResumeNext(ErrorResumeFunction())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
    }

    /**
     * amount is sent as the given Int; no conversion or validation happens here.
     */
    fun withDrawals(
        amount: Int,
        recipient_account: String,
        recipient_name: String
    ): Observable<Any> {
        TLog.verbose(TAG, "withDrawals")
        return serverAPI.withDrawals(amount, recipient_account, recipient_name)
            .subscribeOn(Schedulers.io())
            .map(ResultMapFunction())
            .onErrorResumeNext(ErrorResumeFunction())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
    }

    /**
     * Emits the AlipayOrderResult for dealId through the uncached pipeline.
     */
    fun getAlipayOrder(dealId: String): Observable<AlipayOrderResult> {
        TLog.verbose(TAG, "getAlipayOrder")
        return serverAPI.getAlipayOrder(dealId)
            .subscribeOn(Schedulers.io())
            .map(ResultMapFunction())
            .onErrorResumeNext(ErrorResumeFunction())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
    }

    /**
     * WeChat counterpart of getAlipayOrder with the same uncached pipeline.
     */
    fun getWechatOrder(dealId: String): Observable<WechatOrderResult> {
        TLog.verbose(TAG, "login")
        return serverAPI.getWechatOrder(dealId)
            .subscribeOn(Schedulers.io())
            .map(ResultMapFunction())
            .onErrorResumeNext(ErrorResumeFunction())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
    }

    /**
     * Uncached. Cached order lists may still show the order until their entries expire or are
     * refreshed.
     */
    fun deleteUnpayOrder(dealId: String): Observable<Any> {
        TLog.verbose(TAG, "login")
        return serverAPI.deleteUnpayOrder(dealId)
            .subscribeOn(Schedulers.io())
            .map(ResultMapFunction())
            .onErrorResumeNext(ErrorResumeFunction())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
    }

    /**
     * Uncached report for a single material_id.
     */
    fun postForwardSuccess(material_id: String): Observable<Any> {
        TLog.verbose(TAG, "postForwardSuccess")
        return serverAPI.postForwardSuccess(material_id)
            .subscribeOn(Schedulers.io())
            .map(ResultMapFunction())
            .onErrorResumeNext(ErrorResumeFunction())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
    }

    /**
     * tag comes first in sk and null becomes "null", so untagged page 0 of size 20 is "null,0,20".
     */
    fun getMaterialList(
        offset: Int,
        size: Int,
        tag: String?,
        refresh: Boolean
    ): Observable<ListWrapper<MaterialItem>> {
        TLog.verbose(TAG, "enter getMaterialList")
        val pk = "getMaterialList"
        val sk = "${tag},${offset},$size"
        val singleToken =
            object : com.google.gson.reflect.TypeToken<ListWrapper<MaterialItem>>() {}.getType()
        return handleRequest2(
            pk,
            sk,
            singleToken,
            DURATION_3_MINUTES,
            refresh,
            serverAPI.getMaterialList(offset, size, tag)
        ).toObservable()
    }

    /**
     * share_id and source have no defaults, so callers must pass them even when null, while the
     * earlier nullable parameters may be skipped by name.
     */
    fun order(
        goodId: String,
        coupon_id: String? = null,
        agent_level: Int? = null,
        position: String? = null,
        share_id: String?,
        source: String?
    ): Observable<OrderResult> {
        TLog.verbose(TAG, "order")
        return serverAPI.order(goodId, coupon_id, agent_level, position, share_id, source)
            .subscribeOn(Schedulers.io())
            .map(ResultMapFunction())
            .onErrorResumeNext(ErrorResumeFunction())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
    }

    /**
     * Suspend form of getAlipayOrder using the direct errno pattern.
     */
    suspend fun getAlipayOrderAsync(dealId: String): AlipayOrderResult {
        TLog.verbose(TAG, "getAlipayOrderAsync")
        val result = serverAPI.getAlipayOrderAsync(dealId)
        if (result.errno != 0) {
            throw BusinessException(result.errno, result.errmsg)
        }
        return result.data
    }

    /**
     * Suspend form of getWechatOrder using the direct errno pattern.
     */
    suspend fun getWechatOrderAsync(dealId: String): WechatOrderResult {
        TLog.verbose(TAG, "getWechatOrderAsync")
        val result = serverAPI.getWechatOrderAsync(dealId)
        if (result.errno != 0) {
            throw BusinessException(result.errno, result.errmsg)
        }
        return result.data
    }

    /**
     * Paged and cached like getWithDrawalsList.
     */
    fun getInvitationList(offset: Int, size: Int, refresh: Boolean): Observable<ListWrapper<InvitationItemBean>> {
        val pk = "getInvitationList"
        val sk = "${offset},${size}"
        TLog.verbose(TAG, "enter getInvitationList")
        val singleToken =
            object : com.google.gson.reflect.TypeToken<ListWrapper<InvitationItemBean>>() {}.getType()
        return handleRequest2(
            pk,
            sk,
            singleToken,
            DURATION_3_MINUTES,
            refresh,
            serverAPI.getInvitationList(offset, size)
        ).toObservable()
    }

    /**
     * Gson decodes the cached JSON string straight back into a String through TypeToken<String>.
     */
    fun getInviteLink(refresh: Boolean): Observable<String> {
        TLog.verbose(TAG, "enter getInviteLink")
        val pk = "getInviteLink"
        val sk = ""
        val singleToken =
            object : com.google.gson.reflect.TypeToken<String>() {}.getType()
        return handleRequest2(
            pk,
            sk,
            singleToken,
            DURATION_3_MINUTES,
            refresh,
            serverAPI.getInviteLink()
        ).toObservable()
    }


    /**
     * Uncached; ids is passed through as Any. Cached message pages from getMessageListAsync keep
     * their old read state until refreshed or expired.
     */
    fun readMessage(ids: Any): Observable<Any> {
        TLog.verbose(TAG, "readMessage")
        return serverAPI.readMessage(ids).subscribeOn(Schedulers.io())
            .map(ResultMapFunction())
            .onErrorResumeNext(ErrorResumeFunction())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
    }


    /**
     * Cached per page under its own pk, separate from getInterFansListAsync.
     */
    suspend fun getMyInterFansListAsync(offset: Int, size: Int, refresh: Boolean): ListWrapper<InterFansItem> {
        TLog.verbose(TAG, "enter getMyInterFansListAsync")
        val pk = "getMyInterFansListAsync" // 唯一标志token
        val sk = "${offset},${size}"
        val singleToken =
            object : com.google.gson.reflect.TypeToken<ListWrapper<InterFansItem>>() {}.getType()
        return handleRequestAsync(
            pk,
            sk,
            singleToken,
            DURATION_3_MINUTES,
            refresh
        ) {
            serverAPI.getMyInterFansListAsync(offset, size)
        }
    }

    /**
     * Same shape as getMyInterFansListAsync, but with its own pk and ApiService call.
     */
    suspend fun getInterFansListAsync(offset: Int, size: Int, refresh: Boolean): ListWrapper<InterFansItem> {
        TLog.verbose(TAG, "enter getInterFansListAsync")
        val pk = "getInterFansListAsync" // 唯一标志token
        val sk = "${offset},${size}"
        val singleToken =
            object : com.google.gson.reflect.TypeToken<ListWrapper<InterFansItem>>() {}.getType()
        return handleRequestAsync(
            pk,
            sk,
            singleToken,
            DURATION_3_MINUTES,
            refresh
        ) {
            serverAPI.getInterFansListAsync(offset, size)
        }
    }

    /**
     * Suspend version of getMemberGoods, using pk "getMemberGoodsAsync" and the same sk format.
     */
    suspend fun getMemberGoodsAsync(offset: Int, size: Int, type: String, refresh: Boolean): ListWrapperMemberGood<MemberGoodItem> {
        val pk = "getMemberGoodsAsync"
        val sk = "${offset},${size},${type}"
        TLog.verbose(TAG, "enter getMemberGoodsAsync,${sk}")
        val singleToken =
            object : com.google.gson.reflect.TypeToken<ListWrapperMemberGood<MemberGoodItem>>() {}.getType()
        return handleRequestAsync(
            pk, sk, singleToken, DURATION_3_MINUTES, refresh
        ) {
            serverAPI.getMemberGoodsAsync(offset, size, type)
        }
    }

    /**
     * external_id and reward_share_id have no defaults, so callers must name or pass them. All
     * eight values go to ApiService in this order.
     */
    suspend fun orderAsync(
        goods_id: String,
        coupon_id: String? = null,
        agent_level: Int? = null,
        position: String? = null,
        share_id: String? = null,
        source: String? = null,
        external_id: String?,
        reward_share_id: String?
    ): OrderResult {

        TLog.verbose(TAG, "orderAsync")
        val result = serverAPI.orderAsync(goods_id, coupon_id, agent_level, position, share_id, source, external_id, reward_share_id)
        if (result.errno != 0) {
            throw BusinessException(result.errno, result.errmsg)
        }
        return result.data
    }

    /**
     * Returns an AlipayOrderResult for a balance payment, using the direct errno pattern.
     */
    suspend fun payByBalanceAsync(dealId: String): AlipayOrderResult {
        TLog.verbose(TAG, "payByBalanceAsync")
        val result = serverAPI.payByBalanceAsync(dealId)
        if (result.errno != 0) {
            throw BusinessException(result.errno, result.errmsg)
        }
        return result.data
    }

    /**
     * Suspend form of editScript with an errno check. Like editScript, it leaves cached script
     * entries in place.
     */
    suspend fun editScriptAsync(script: Any): Any {
        TLog.verbose(TAG, "editScriptAsync")
        val result = serverAPI.editScriptAsync(script)
        if (result.errno != 0) {
            throw BusinessException(result.errno, result.errmsg)
        }
        return result.data
    }

    /**
     * tag is typed Any and forwarded as the request body.
     */
    suspend fun editScriptTag(tag: Any): Any {
        TLog.verbose(TAG, "editScriptTag")
        val result = serverAPI.editScriptTag(tag)
        if (result.errno != 0) {
            throw BusinessException(result.errno, result.errmsg)
        }
        return result.data
    }

    /**
     * Wraps the arguments in a map with keys word_id and word_tag, so the server receives them as
     * named fields.
     */
    suspend fun copyScript(word_id: String, tag: List<ScriptTagItem>): Any {
        TLog.verbose(TAG, "copyScript")
        val result = serverAPI.copyScript(mapOf("word_id" to word_id, "word_tag" to tag))
        if (result.errno != 0) {
            throw BusinessException(result.errno, result.errmsg)
        }
        return result.data
    }

    /**
     * Same key building and merge rules as getSetting, but under pk "getSettingAsync", so Rx and
     * suspend settings are cached independently.
     */
    suspend fun getSettingAsync(identifier: String, refresh: Boolean, additional: Map<String, String>? = null): Any {
        val paramsMap = mutableMapOf("identifier" to identifier)
        if (additional != null && additional.isNotEmpty()) {
            paramsMap += additional
        }
        val mark = "${identifier},${Gson().toJson(additional)}"
        TLog.verbose(TAG, "enter getSettingAsync")
        val pk = "getSettingAsync"
        val sk = mark
        val singleToken =
            object : com.google.gson.reflect.TypeToken<Any>() {}.getType()
        return handleRequestAsync(
            pk,
            sk,
            singleToken,
            DURATION_3_MINUTES,
            refresh
        ) {
            serverAPI.getSettingAsync(paramsMap)
        }
    }
    /**
     * Reads and writes the same cache row as getSupportUrl (same pk and sk). An entry cached by
     * either one is served to both.
     */
    suspend fun getSupportUrlAsync(key: String, refresh: Boolean): String {
        val identifierMap = mutableMapOf("identifier" to "support")
        val paramJson = Gson().toJson(identifierMap).toString()

        TLog.verbose(TAG, "enter getSupportUrl")
        val pk = "getSupportUrl"
        val sk = "$paramJson"
        val singleToken =
            object : com.google.gson.reflect.TypeToken<Any>() {}.getType()
        val ret =  handleRequestAsync(
            pk, sk, singleToken, DURATION_3_MINUTES, refresh
        ) {
            serverAPI.getSettingAsync(identifierMap)
        }
        TLog.verbose(TAG, "ret is ${ret}")
        // The decoded value is an untyped structure, so it is turned back into JSON to reach a
        // JsonObject for the key lookup.
        val json = Gson().toJson(ret)
        val rootObject = JsonParser().parse(json).asJsonObject
        // Returns an empty result when the settings object has no such key, instead of failing.
        val supportUrl = rootObject.get(key) ?: return ""
        return supportUrl.asString
    }

    /**
     * Suspend payment-result check; not cached, so each poll reaches the server.
     */
    suspend fun checkAlipayResultAsync(out_trade_no: String): AlipayResultCheckBean {
        TLog.verbose(TAG, "checkAlipayResultAsync")
        val result = serverAPI.checkAlipayResultAsync(out_trade_no)
        if (result.errno != 0) {
            throw BusinessException(result.errno, result.errmsg)
        }
        return result.data
    }

    /**
     * Fetched on every call, never cached.
     */
    suspend fun getTCloudToken(): TCloudTmpToken {
        TLog.verbose(TAG, "getTCloudToken")
        val result = serverAPI.getTCloudToken()
        if (result.errno != 0) {
            throw BusinessException(result.errno, result.errmsg)
        }
        return result.data
    }

    /**
     * Both values are sent to ApiService and the privacy result is returned as it is.
     */
    suspend fun checkDyPrivacy(dy_id: String, dy_name: String): DyPrivacyRes {
        TLog.verbose(TAG, "checkDyPrivacy")
        val result = serverAPI.checkDyPrivacy(dy_id, dy_name)
        if (result.errno != 0) {
            throw BusinessException(result.errno, result.errmsg)
        }
        return result.data
    }

    /**
     * Sends code to ApiService and returns the resulting DouyinInfo. Cached
     * getDouyinAccountListAsync pages are not cleared here.
     */
    suspend fun bindDouyin(code: String): DouyinInfo {
        TLog.verbose(TAG, "bindDouyin")
        val result = serverAPI.bindDouyin(code)
        if (result.errno != 0) {
            throw BusinessException(result.errno, result.errmsg)
        }
        return result.data
    }

    /**
     * Returns the String data on success. Cached account lists keep the account until refreshed.
     */
    suspend fun unbindDouyin(dy_id: String): String {
        TLog.verbose(TAG, "unbindDouyin")
        val result = serverAPI.unbindDouyin(dy_id)
        if (result.errno != 0) {
            throw BusinessException(result.errno, result.errmsg)
        }
        return result.data
    }

    /**
     * Direct errno pattern; returns the untyped data.
     */
    suspend fun setDefaultDouyin(dy_id: String): Any {
        TLog.verbose(TAG, "setDefaultDouyin")
        val result = serverAPI.setDefaultDouyin(dy_id)
        if (result.errno != 0) {
            throw BusinessException(result.errno, result.errmsg)
        }
        return result.data
    }
    /**
     * Calls ApiService.getDouyinJp; the method name and the log tag differ from that endpoint's
     * name.
     */
    suspend fun getDouyinUid(code: String, unionId: String): DouyinInfo {
        TLog.verbose(TAG, "getDouyinJp")
        val result = serverAPI.getDouyinJp(code, unionId)
        if (result.errno != 0) {
            throw BusinessException(result.errno, result.errmsg)
        }
        return result.data
    }

    /**
     * Cached under pk "getThirtyDaysStats" with a constant sk, so one stats object is replayed for
     * three minutes unless refreshed.
     */
    fun getInviteStats(refresh: Boolean): Observable<InviteStats> {
        TLog.verbose(TAG, "enter getThirtyDaysStats")
        val pk = "getThirtyDaysStats" // 唯一标志token
        val sk = ""
        val singleToken =
            object : com.google.gson.reflect.TypeToken<InviteStats>() {}.getType()
        return handleRequest2(
            pk,
            sk,
            singleToken,
            DURATION_3_MINUTES,
            refresh,
            serverAPI.getThirtyDaysStats()
        ).toObservable()
    }

    /**
     * All three strings form the sk, for example "1.2,3,share", so each combination is cached
     * separately as an untyped structure.
     */
    fun getWechatUIConfig(version: String, mversion: String, func: String, refresh: Boolean): Observable<Any> {
        val pk = "getWechatUIConfig"
        val sk = "$version,$mversion,$func"
        TLog.verbose(TAG, "enter getWechatUIConfig")
        val singleToken =
            object : com.google.gson.reflect.TypeToken<Any>() {}.getType()
        return handleRequest2(
            pk,
            sk,
            singleToken,
            DURATION_3_MINUTES,
            refresh,
            serverAPI.getWechatUIConfig(version, mversion, func)
        ).toObservable()
    }

    /**
     * words is forwarded as an array together with type, and the ForbiddenResult is returned
     * without caching.
     */
    suspend fun detectForbidden(type: String, words: Array<String>): ForbiddenResult {
        TLog.verbose(TAG, "detectForbidden")

        val result = serverAPI.detectForbidden(type, words)
        if (result.errno != 0) {
            throw BusinessException(result.errno, result.errmsg)
        }
        return result.data
    }

    /**
     * The whole share_url is the sk, so each distinct URL string, including differences in query
     * parameters, gets its own three-minute entry.
     */
    suspend fun getDownloadUrlByShareUrl(share_url: String, refresh: Boolean): Map<String, String> {
        TLog.verbose(TAG, "enter getDownloadUrlByShareUrl")
        val pk = "getDownloadUrlByShareUrl" // 唯一标志token
        val sk = "${share_url}"
        val singleToken =
            object : com.google.gson.reflect.TypeToken<Map<String, String>>() {}.getType()
        return handleRequestAsync(
            pk, sk, singleToken, DURATION_3_MINUTES, refresh
        ) {
            serverAPI.getDownloadUrlByShareUrl(share_url)
        }
    }

    /**
     * Uncached; the request object is sent as given.
     */
    fun getQiniuUrls(request: QiniuRequest): Observable<QiniuResult> {
        TLog.verbose(TAG, "getQiniuUrls")
        return serverAPI.getQiniuUrls(request)
            .subscribeOn(Schedulers.io())
            .map(ResultMapFunction())
            .onErrorResumeNext(ErrorResumeFunction())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
    }

    /**
     * Paged but uncached, so each subscription requests the page again.
     */
    fun getQiniuTokens(offset: Int, size: Int): Observable<QiniuTokens> {
        TLog.verbose(TAG, "getQiniuTokens")
        return serverAPI.getQiniuTokens(offset, size)
            .subscribeOn(Schedulers.io())
            .map(ResultMapFunction())
            .onErrorResumeNext(ErrorResumeFunction())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
    }

    /**
     * Cached per page, so the unread information in the wrapper can be up to three minutes old
     * unless refresh is true.
     */
    suspend fun getMessageListAsync(offset: Int, size: Int, refresh: Boolean): ListWrapperWithUnread<MessageItem>{
        TLog.verbose(TAG, "enter getMessageListAsync")
        val pk = "getMessageListAsync"
        val sk = "${offset},${size}"
        val singleToken =
            object : com.google.gson.reflect.TypeToken<ListWrapperWithUnread<MessageItem>>() {}.getType()
        return handleRequestAsync(
            pk,
            sk,
            singleToken,
            DURATION_3_MINUTES,
            refresh
        ) {
            serverAPI.getMessageListAsync(offset, size)
        }
    }
}
