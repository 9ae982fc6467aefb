/*
 * Keeps the session token in memory and in the preferences file named by AppContext.getAppName,
 * and supplies two OkHttp interceptors that share it. requestInterceptor adds the current token as
 * a "token" header to each outgoing request. responseInterceptor replaces and persists the token
 * whenever a response carries that header. The singleton loads any non-blank saved token when
 * first created, so requests made right after launch already carry it.
 */
package com.evroren.miniprompter.manager

import android.content.Context
import com.evroren.framework.utils.SpUtils
import com.evroren.framework.utils.TLog
import com.evroren.miniprompter.application.AppContext
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class TokenManager private constructor() {

    companion object {
        private val TAG = TokenManager::class.java.simpleName
        private val instance: TokenManager = TokenManager()
        fun getInstance(): TokenManager {
            return instance
        }
    }

    var token: String? = null

    init {
        // A missing or blank saved value leaves token null, so requests go out without the header.
        val savedToken = SpUtils.get(AppContext.getContext(), AppContext.getAppName(), "token", null) as String?
        if (savedToken != null && !savedToken.isBlank()) {
            token = savedToken
        }
    }

    val responseInterceptor = object : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalResponse: Response = chain.proceed(chain.request())
            // Only responses that carry a "token" header change the stored token; other responses
            // leave it as it is.
            if (originalResponse.header("token") != null) {
                TLog.verbose(TAG, "update token")
                token = originalResponse.header("token")
                saveToken()
            }
            return originalResponse
        }
    }

    fun clearToken() {
        token = null
        val sharedPreferences =
            AppContext.getContext().getSharedPreferences(
                AppContext.getAppName(),
                Context.MODE_PRIVATE
            )
        // Clears every key in that preferences file, not just the token.
        sharedPreferences
            .edit()
            .clear()
            .apply()
    }

    fun saveToken() {
        SpUtils.put(AppContext.getContext(), AppContext.getAppName(), "token", token)
    }


    val requestInterceptor = object : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            var request: Request = chain.request()
            // Copied to a local so the null check and the header value see the same token even if
            // another thread changes the field meanwhile.
            val token1 = token
            return if (null != token1) {
                val headerBuild =
                    request.newBuilder().addHeader("token", token1)
                request = headerBuild.build()
                chain.proceed(request)
            } else {
                TLog.verbose(TAG, "token IS null")
                chain.proceed(request)
            }
        }
    }




}
