/*
 * Suspending block that reads the "dy_scope" setting from the app repository and pulls out its
 * scope_list entries. It then starts a Douyin authorization request for those scopes, or shows an
 * error toast when there are none. The setting result goes through Gson and back into a generic
 * map, so that scope_list can be read by key.
 */
package com.evroren.miniprompter.ui.uiutils

import android.app.Activity
import android.widget.Toast
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.DouYinOpenConfig
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.evroren.miniprompter.application.AppContext
import kotlinx.coroutines.CoroutineScope

internal class DouyinScopeCoroutine(private val activity: Activity) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // AppContext.repository must be set before this runs, or the !! throws.
        val result = AppContext.repository!!.getSettingAsync("dy_scope", false)
        val json = Gson().toJson(result)
        var scopeList: List<String>? = null
        try {
            val obj = Gson().fromJson(json, MutableMap::class.java)
            scopeList = obj?.get("scope_list") as List<String>?
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }
        if (scopeList != null && scopeList.isNotEmpty()) {
            val sb = StringBuilder()
            scopeList.forEach{
                sb.append(it.toString()).append(",")
            }
            // The scopes are joined with commas and the trailing comma is dropped, so ["a","b"]
            // gives "a,b". The non-empty check above ensures there is a comma to remove.
            val authStr = sb.substring(0, sb.length -1)
            DouYinOpenApiFactory.init(DouYinOpenConfig("YOUR_DOUYIN_CLIENT_KEY"))
            val api = DouYinOpenApiFactory.create(activity)

            val req = Authorization.Request()
            req.scope = authStr
            req.state = "ww"
            api.authorize(req)
        } else {
            // 添加授权失败
            Toast.makeText(activity, "发生错误，请稍后再试", Toast.LENGTH_SHORT).show()
        }
    }
}
