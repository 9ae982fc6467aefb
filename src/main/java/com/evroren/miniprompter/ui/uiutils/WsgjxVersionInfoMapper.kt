/*
 * Rx mapper that turns an arbitrary response object into WsgjxVersionInfo. It serializes the
 * object to JSON with Gson, then parses that JSON back using a TypeToken.
 */
package com.evroren.miniprompter.ui.uiutils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evroren.miniprompter.bean.WsgjxVersionInfo
import io.reactivex.rxjava3.functions.Function

internal object WsgjxVersionInfoMapper : Function<Any, WsgjxVersionInfo> {
    class WsgjxVersionInfoTypeToken : TypeToken<WsgjxVersionInfo>()

    override fun apply(t: Any): WsgjxVersionInfo {
        val gson = Gson()
        return gson.fromJson(gson.toJson(t), WsgjxVersionInfoTypeToken().type)
    }
}
