/*
 * RxJava mapping function that serializes any object to JSON with Gson, reparses it as a JSON
 * object and returns the named field's value as a string. It only works on objects whose JSON form
 * is an object.
 */
package com.evroren.miniprompter.data

import com.google.gson.Gson
import com.google.gson.JsonParser
import io.reactivex.rxjava3.functions.Function

/**
 * 将对象序列化为 JSON 后取出指定字段的字符串值；字段不存在时返回空串。
 */
internal class FieldExtractor<T, R>(private val fieldName: String) : Function<Any, String> {
    override fun apply(it: Any): String {
        val jsonStr = Gson().toJson(it)
        val jsonObject = JsonParser().parse(jsonStr).asJsonObject
        val textMsg = jsonObject[fieldName]
        // A field absent from the JSON gives an empty string; Gson omits null properties by
        // default, so a null field also lands here.
        return if (textMsg == null) {
            ""
        } else {
            textMsg.asString
        }
    }
}
