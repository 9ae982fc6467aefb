/*
 * RxJava function that unwraps the data of an HttpResult<LuckyMoneyBean>. apply delegates to
 * extractLuckyMoney, which round-trips the result through Gson. It serializes the result to JSON,
 * parses it back with the nested type token that keeps the full generic type, and returns the
 * copy's data field.
 */
package com.evroren.miniprompter.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evroren.framework.beans.HttpResult
import com.evroren.miniprompter.bean.LuckyMoneyBean
import io.reactivex.rxjava3.functions.Function

/**
 * 用于从HttpResult中提取LuckyMoneyBean的转换器
 */
internal object LuckyMoneyExtractor : Function<HttpResult<LuckyMoneyBean>, LuckyMoneyBean> {
    override fun apply(t: HttpResult<LuckyMoneyBean>): LuckyMoneyBean {
        return extractLuckyMoney(t)
    }

    /**
     * 提取LuckyMoneyBean的方法
     */
    fun extractLuckyMoney(httpResultReply: HttpResult<LuckyMoneyBean>): LuckyMoneyBean {
        val gson = Gson()
        // Deserializing with the token's full generic type makes Gson build data as a
        // LuckyMoneyBean rather than a generic map.
        val json = gson.fromJson<HttpResult<LuckyMoneyBean>>(
            gson.toJson(httpResultReply),
            LuckyMoneyResultTypeToken().type,
        )
        return json.data
    }

    /**
     * TypeToken for HttpResult<LuckyMoneyBean>
     */
    class LuckyMoneyResultTypeToken : TypeToken<HttpResult<LuckyMoneyBean>>()
}
