/*
 * Builds a Retrofit client for a given server address and implements PrompterRepository on top of
 * it. Construction opens a certificate bundled in the app assets to set up TLS, adds the
 * TokenManager interceptors, and stores the service in the companion field serverAPI, which later
 * calls read. Suspend methods call a service directly and turn any nonzero errno into a
 * BusinessException. Single-returning methods either run the call through the rx helper functions
 * or hand it to Repository.handleRequest2 with a key, a Gson type token and the refresh flag.
 * Context, dialog and input requests are handed on to AppContext and AppUIUtils.
 */
package com.evroren.materialspace.data.weassistui_data

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.evroren.framework.RetrofitException.BusinessException
import com.evroren.framework.utils.TLog
import com.evroren.framework.utils.https.HttpsUtils
import com.evroren.miniprompter.application.AppContext
import com.evroren.miniprompter.data.Repository
import com.evroren.miniprompter.manager.TokenManager
import com.evroren.miniprompter.ui.uiutils.AppUIUtils
import com.evroren.prompter.bean.ScriptItem
import com.evroren.prompter.manager.AppState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import appcore.PrompterRepository
import rxutils.ErrorResumeFunction
import rxutils.ResultMapFunction
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class WJPrompterRepoImpl(serverAddr:String) : PrompterRepository  {

    companion object {
        /**
         * All instances share this field, and each new instance overwrites it. Reading it before
         * any instance has been constructed throws UninitializedPropertyAccessException.
         */
        lateinit var serverAPI: ServerAPI

        protected val TAG = WJPrompterRepoImpl::class.java.simpleName

        protected fun createHostnameVerifier(hostUrls: Array<String>): HostnameVerifier {
            return HostnameVerifier { s, sslSession ->
                hostUrls.any { it.equals(s, true) }
            }

        }

        fun createRepo(serverAddr: String): WJPrompterRepoImpl {
            return WJPrompterRepoImpl(serverAddr)
        }

    }



    /**
     * Runs once per instance, and it is the only place where the shared serverAPI gets assigned.
     */
    init {
        var sslParams: HttpsUtils.SSLParams? = null
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY

        try {
            // The server.crt asset stream is the single certificate given to
            // HttpsUtils.getSslSocketFactory. Its socket factory and trust manager are then
            // installed on the client below.
            val cis = AppContext._context.assets.open("server.crt")
            sslParams =
                HttpsUtils.getSslSocketFactory(
                    arrayOf(cis),
                    null,
                    null
                )
        } catch (e: IOException) {
            e.printStackTrace()
        }

        //1. 获取OkHttpClient.Builder对象
        val client = OkHttpClient
            .Builder()
            ///////////////////////////////////////////////////////////////////////////
            // SSL配置
            ///////////////////////////////////////////////////////////////////////////
            .hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
            .sslSocketFactory(
                sslParams!!.sSLSocketFactory,
                sslParams.trustManager
            )
            ///////////////////////////////////////////////////////////////////////////
            // 配置拦截器
            ///////////////////////////////////////////////////////////////////////////
            .addInterceptor(TokenManager.getInstance().responseInterceptor)
            .addInterceptor(TokenManager.getInstance().requestInterceptor)

        TLog.verbose(TAG, "NOT BuildConfig.DEBUG")

        // 创建Retrofit服务接口
        val retrofit = Retrofit.Builder()
            .baseUrl(serverAddr)
            .client(client.build())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        // 创建服务
        serverAPI = retrofit.create(ServerAPI::class.java)

    }

    /**
     * Sends funcName with its optional data and returns the payload. Any errno other than 0 is
     * thrown as a BusinessException carrying errno and errmsg, so a caller only ever receives data
     * from a successful response.
     */
    override suspend fun postFuncStatsAsync(funcName: String, data: String?): Any {
        TLog.verbose(TAG, "postFuncStatsAsync")
        val result = serverAPI.callFunctionSuspend(funcName, data)
        if (result.errno != 0) {
            throw BusinessException(result.errno, result.errmsg)
        }
        return result.data
    }

    /**
     * Goes through Repository.serverAPI rather than this companion's serverAPI. AppState is
     * updated only after errno is 0. The call expects a non-null word_id; a null value throws at
     * the !!.
     */
    override suspend fun switchScript(scriptKey: String, userKey: String, tagId: String?): String? {
        TLog.verbose(TAG, "switchScript")
        val switchRet = Repository.serverAPI.switchScript(scriptKey, userKey,  tagId)
        if (switchRet.errno != 0) {
            throw BusinessException(switchRet.errno, switchRet.errmsg)
        }
        AppState.updateScript(switchRet.data.word, switchRet.data.word_id!!, tagId)
        return switchRet.data.word
    }

    /**
     * This is the Rx form of postFuncStatsAsync. The request is subscribed on the io scheduler,
     * the result passes through ResultMapFunction, errors go through ErrorResumeFunction, and the
     * subscriber is called back on the Android main thread.
     */
    override fun funcStats(funcName: String, data: String?): Single<Any> {
        TLog.verbose(TAG, "funcStats")
        return serverAPI.callFunctionSingle(funcName, data)
            .subscribeOn(Schedulers.io())
            .map(ResultMapFunction())
            .onErrorResumeNext(ErrorResumeFunction())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /*
     * 实现 PrompterRepository 的接口
     */

    override fun getScriptContentById(id: String, forceRefresh: Boolean): Single<String> {
        // Passes the key "getScriptContentById", the id, a ScriptItem type token, 3 * 60 * 1000L =
        // 180000, forceRefresh and the request to handleRequest2. The ScriptItem it emits is then
        // reduced to its word.
        TLog.verbose(TAG, "enter getScriptContentById")
        return Repository.handleRequest2(
            "getScriptContentById",
            id,
            ScriptItemType().type,
            3 * 60 * 1000L,
            forceRefresh,
            Repository.serverAPI.getScriptContentById(id)
        ).map { it.word }
    }

    /*
     * 定义一个继承自 TypeToken<ScriptItem> 的类 ScriptItemType
     */
    class ScriptItemType : TypeToken<ScriptItem>()

    /**
     * Used as the target type, so Gson parses the setting into its generic object form instead of
     * a typed bean.
     */
    class ObjectType: TypeToken<Any>()


    override fun getWeAssistSetting(
        identifier: String,
        forceRefresh: Boolean
    ): Single<Any> {
        /**
         * Follows the same handleRequest2 pattern as getScriptContentById, but uses the companion
         * serverAPI, and the parsed value is emitted unchanged.
         */
        TLog.verbose(TAG, "enter weassist_getSetting")
        return Repository.handleRequest2(
            "weassist_getSetting",
            identifier.toString(),
            ObjectType().type,
            3 * 60 * 1000L,
            forceRefresh,
            serverAPI.getContentSetting(identifier)
        )
    }

    /**
     * Every instance returns the same application-wide context held by AppContext.
     */
    override val context: Context
        get()  = AppContext._context

    /**
     * Forwards all four arguments unchanged to AppUIUtils.checkKeyValid.
     */
    override fun showDialog(context: Context, key: String, title: String, okMsg: String?) {
        AppUIUtils.checkKeyValid(context, key, title, okMsg)
    }

    /**
     * The result, including null, comes straight from AppUIUtils.queryByKey.
     */
    override suspend fun requestInput(key: String, forceRefresh: Boolean): String? {
        return AppUIUtils.queryByKey(key, forceRefresh)
    }

}
