/*
 * Process-wide mutable holder for shared app state: the logged-in user, the navigator, the
 * repository, the paging-source factories and the script being shown. Activities call
 * recordActivity when they start, and updateScript runs when a script is opened. Every lateinit
 * field must be assigned before its first read, or that read throws
 * UninitializedPropertyAccessException.
 */
package com.evroren.prompter.manager

import android.os.Bundle
import androidx.paging.PagingSource
import appcore.PrompterRepository
import com.evroren.framework.interf.AuthManager
import com.evroren.prompter.bean.OfficialItem
import com.evroren.prompter.bean.ScriptItem
import com.evroren.prompter.bean.ScriptTagItem
import navigation.AppNavigator

/**
 * 此对象封装了APP的各种状态信息
 */
object AppState {
    lateinit var userInfo: AuthManager
    var appName = "miniprompter"


    // for activity lifecycle
    var isActive = false
    var startTime = 0L
    var activityClass: Class<*>? = null
        private set
    var savedBundle: Bundle? = null


    lateinit var system: AppNavigator
    lateinit var repo: PrompterRepository

    /**
     * Stored as factories because a PagingSource cannot be reused after it is invalidated, so each
     * load needs a new one.
     */
    lateinit var officialPagingSource: () -> PagingSource<Int, OfficialItem>
    lateinit var scriptPagingSource: (String?, String?) -> PagingSource<Int, ScriptItem>
    lateinit var tagPagingSource: (String?) -> PagingSource<Int, ScriptTagItem>

    var currentTag: String? = null
        private set
    var previousScriptId: String? = null
        private set
    var currentScriptId: String? = null
        private set
    var title = ""
        private set
    var content = ""
        private set

    /**
     * 记录全局变量触发时机
     */
    fun recordActivity(activity: Class<*>?) {
        startTime = System.currentTimeMillis()
        // Drops any bundle kept for the previous activity.
        savedBundle = null

        activityClass = activity
    }

    fun updateScript(content: String, scriptId: String, tag: String?) {
        this.content = content
        // Moves the old current id into previousScriptId before overwriting it. Two calls with the
        // same id, say "a", leave both ids as "a".
        previousScriptId = currentScriptId
        currentScriptId = scriptId
        currentTag = tag
    }

}
