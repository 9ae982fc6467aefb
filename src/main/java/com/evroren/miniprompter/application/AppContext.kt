/*
 * Sets up the app's process-wide state when each process starts. attachBaseContext stores the base
 * context in the companion and installs MultiDex before onCreate runs. onCreate looks up the
 * current process name by pid. In the main process, whose name equals the package name, it turns
 * logging off, sets up the channel, builds the Repository, saves a non-"general" channel and wires
 * AppState. Other processes only get a per-process WebView data directory suffix on Android P and
 * later. The companion getters depend on that order: the context exists after attach, but the
 * repository is set only in the main process.
 */
package com.evroren.miniprompter.application

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import android.webkit.WebView
import androidx.multidex.MultiDex
import com.evroren.framework.utils.TLog
import com.evroren.materialspace.data.weassistui_data.WJPrompterRepoImpl
import com.evroren.miniprompter.R
import com.evroren.miniprompter.data.ApiService
import com.evroren.miniprompter.data.Repository
import com.evroren.miniprompter.data.paging_source.OfficialPagingSource
import com.evroren.miniprompter.data.paging_source.ScriptPagingSource
import com.evroren.miniprompter.data.paging_source.TagPagingSource
import com.evroren.miniprompter.manager.ChannelManager
import com.evroren.miniprompter.utils.PermissionHelper
import com.evroren.prompter.manager.AppState
import dagger.hilt.android.HiltAndroidApp


@HiltAndroidApp
class AppContext : Hilt_AppContext(){

    private val TAG = AppContext::class.java.simpleName

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // _context is lateinit, so getContext and appContext throw if they are read before this
        // line runs.
        _context = base
        MultiDex.install(this)
    }

    override fun onCreate() {
        TLog. verbose(TAG, "onCreate")
        super.onCreate()
        // If the name cannot be found, neither branch runs, so no setup happens and repository
        // stays null.
        getProcessName(this)?.let {processName ->
            if(processName == packageName){ // 如果是主进程启动一些库， 初始化程序数据等
                // 关闭日志，非 general 渠道需要把渠道保存到 SharedPreferences
                TLog.enabled = false
                // Must run before the channel check below, which reads ChannelManager.channel.
                ChannelManager.initChannel(this)
                val host = getString(R.string.server_addr)
                // Built only here, so getRepository returns null in every non-main process.
                repository = Repository.createRepository(host)
                if (ChannelManager.channel != "general") {
                    with(getSharedPreferences(appName, Context.MODE_PRIVATE).edit()) {
                        putString("KEY_CHANNEL", ChannelManager.channel)
                        apply()
                    }
                }
                initPrompterManager()
            } else {   // 非主进程：Android 9.0 及以上为 WebView 设置独立的数据目录
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // Android P and later need a distinct WebView data directory for each process
                    // that uses WebView.
                    WebView.setDataDirectorySuffix(processName)
                }
            }
        }
    }

    override fun onTerminate() {
        TLog. verbose(TAG, "onTerminate")
        super.onTerminate()
    }

    private fun getProcessName(context: Context): String? {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // runningAppProcesses can be null, and then the name stays unknown.
        val runningApps = manager.runningAppProcesses ?: return null
        for (proInfo in runningApps) {
            if (proInfo.pid == Process.myPid()) {
                proInfo.processName?.let {
                    return it
                }
            }
        }
        return null
    }

    private fun initPrompterManager() {
        with(AppState) {
            // Uses the same server_addr string as the Repository built in onCreate.
            repo = WJPrompterRepoImpl.createRepo(getString(R.string.server_addr))
            userInfo = PermissionHelper
            system = PermissionHelper
          //  tag 分页只有一个 String 参数
            officialPagingSource = { OfficialPagingSource(true) }
            tagPagingSource = { tag -> TagPagingSource(tag, true) }
            scriptPagingSource = { keyword, category -> ScriptPagingSource(keyword, category) }
        }
    }

    companion object {
        lateinit var   _context: Context
        @JvmField var repository: Repository? = null
        private val database: ApiService? = null
        private val appName = "miniprompter"

        val appContext: Context get() = _context

        fun getContext(): Context = _context

        fun getRepository(): Repository? = repository

        /**
         * Reads Repository's static serverAPI, not the repository field above.
         */
        fun getApiService(): ApiService = Repository.serverAPI

        fun getAppName(): String {
            return appName
        }

        /**
         * Same pid match as getProcessName, but it does not guard against a null process list.
         */
        fun getCurrentProcessName(context: Context): String? {
            val pid = Process.myPid()
            val manager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (process in manager.runningAppProcesses) {
                if (process.pid == pid) {
                    return process.processName
                }
            }
            return null
        }
    }
}
