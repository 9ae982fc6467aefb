/*
 * Decides whether to show an update prompt, allowing at most maxHintTimes prompts per day for each
 * version code. The count lives in shared preferences as a JSON-serialized AppUpgradeInfo. Each
 * call that returns true also increments and saves that count, so call this only when the prompt
 * will really be shown.
 */
package com.evroren.framework.utils.UpdateManager

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evroren.framework.beans.AppUpgradeInfo
import java.text.SimpleDateFormat
import java.util.Locale

class UpdateHintHelper {
    companion object {

        fun shouldShowUpdateHint(context: Context, versionInfo: VersionInfo): Boolean {
            // A negative limit means unlimited, so the method returns true without reading or
            // updating the stored counter.
            if (versionInfo.maxHintTimes < 0) {
                return true
            }
            // 同一天同一版本最多提示 maxHintTimes 次，日期或版本变化后重新计数
            var result = false
            val preferences = context.getSharedPreferences("wjappframework", Context.MODE_PRIVATE)
            val updateInfoStr = preferences.getString("KEY_UPDATE_INFO", null)
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            var updateInfo: AppUpgradeInfo? = null

            if (updateInfoStr != null) {
                updateInfo = Gson().fromJson(updateInfoStr, object : TypeToken<AppUpgradeInfo>() {}.type)
            }
            if (null == updateInfo) {
                updateInfo = AppUpgradeInfo(dateFormat.format(System.currentTimeMillis()), versionInfo.versionCode, 0)
            }
            // Example with maxHintTimes 2 on the same day and version: a stored times of 0 returns
            // true and saves 1, then 1 returns true and saves 2, then 2 returns false.
            if (updateInfo!!.dateStr == dateFormat.format(System.currentTimeMillis())
                    && updateInfo.versionCode == versionInfo.versionCode) {
                if (updateInfo.times < versionInfo.maxHintTimes) {
                    result = true
                }
            } else {
                // A new date or version code resets the counter and allows this prompt.
                updateInfo.dateStr = dateFormat.format(System.currentTimeMillis())
                updateInfo.versionCode = versionInfo.versionCode
                updateInfo.times = 0
                result = true
            }
            if (result) {
                updateInfo.times += 1
                // apply() writes in the background, but an immediate second call on the same
                // preferences still sees the new count.
                val editor = preferences.edit()
                editor.putString("KEY_UPDATE_INFO", Gson().toJson(updateInfo))
                editor.apply()
            }
            return result
        }
    }
}
