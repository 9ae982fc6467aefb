/*
 * Unwraps an HttpResult of lucky-money items to its data payload and works as an RxJava map
 * function. It first writes the result to JSON with Gson, then parses it back using
 * LuckyMoneyResultTypeToken.
 */
package com.evroren.miniprompter.data

import com.google.gson.Gson
import com.evroren.framework.beans.HttpResult
import com.evroren.framework.beans.ListWrapper
import com.evroren.miniprompter.bean.AvalibleLuckyMoneyItem
import io.reactivex.rxjava3.functions.Function

internal object LuckyMoneyListMapper : Function<HttpResult<ListWrapper<AvalibleLuckyMoneyItem>>, ListWrapper<AvalibleLuckyMoneyItem>> {
    fun convert(httpResultReply: HttpResult<ListWrapper<AvalibleLuckyMoneyItem>>): ListWrapper<AvalibleLuckyMoneyItem> {
        // A new Gson instance is built on every call.
        val gson = Gson()
        val reqJson = gson.toJson(httpResultReply)

        // Parsing with the token's full generic type makes Gson build new objects from the JSON
        // before data is read.
        return gson.fromJson<HttpResult<ListWrapper<AvalibleLuckyMoneyItem>>>(reqJson, LuckyMoneyResultTypeToken().type).data
    }

    /**
     * The RxJava entry point hands off to convert, so both paths give the same result.
     */
    override fun apply(t: HttpResult<ListWrapper<AvalibleLuckyMoneyItem>>): ListWrapper<AvalibleLuckyMoneyItem> {
        return convert(t)
    }
}
