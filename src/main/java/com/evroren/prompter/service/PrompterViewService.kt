/*
 * Lifecycle-aware Android service that hosts the prompter's floating windows through a
 * PrompterFloatManager built in onCreate. Each start command hides the side menu, toast and bottom
 * settings windows, then shows the main float window and the captured-apps window. Destroying the
 * service resets the manager. In-process clients bind to get a LocalBinder, which gives them the
 * service so they can call dismissAllWindow.
 */
package com.evroren.prompter.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import com.evroren.framework.utils.AppUtils
import com.evroren.framework.utils.TLog

class PrompterViewService : LifecycleService() {
    private val TAG = PrompterViewService::class.java.simpleName

    private var ccBinder: LocalBinder? = null

    private var manager: PrompterFloatManager? = null

    /**
     * super.onBind must run so that LifecycleService dispatches its start lifecycle event. The
     * binder returned is the one created in onCreate.
     */
    override fun onBind(intent: Intent): IBinder? {
        TLog.verbose(TAG, "onBind enter")
        super.onBind(intent)
        return ccBinder
    }

    override fun onCreate() {
        super.onCreate()
        TLog.verbose(TAG, "onCreate")
        ccBinder = LocalBinder()
        manager = PrompterFloatManager(this)
    }

    /**
     * 封装通知
     */
    private fun buildNotification(): Notification {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from Android O, so older devices skip this block and
        // the builder's channel id has no effect there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("notification_channel_id_01", "通知", NotificationManager.IMPORTANCE_HIGH)
            // 配置通知渠道的属性
            channel.description = "一般通知"
            // 设置通知出现时的闪灯（如果 android 设备支持的话）
            channel.enableLights(false)
            channel.lightColor = Color.RED
            // 设置通知出现时的震动（如果 android 设备支持的话）
            channel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
            channel.enableVibration(false)
            manager.createNotificationChannel(channel)
        }
        val builder = NotificationCompat.Builder(this, "notification_channel_id_01")
        builder.setContentTitle(AppUtils.getAppName(this))
                .setContentText("${AppUtils.getAppName(this)}正在为您提供服务")
                .setWhen(System.currentTimeMillis())
        return builder.build()
    }


    override fun onDestroy() {
        Log.i(TAG, "onDestroy")
        // The float manager's windows are reset before super.onDestroy tears down the lifecycle.
        manager?.resetAll()
        super.onDestroy()
    }

    fun dismissAllWindow(forceClose: Boolean = false) {
        TLog.verbose(TAG, "enter dismissAllWindow")
        manager?.dismissAllWindows(forceClose)
    }



    override fun onStart(intent: Intent?, startId: Int) {
        super.onStart(intent, startId)
    }

    /**
     * Android runs onCreate before this, so manager is already set when the !! calls run. A
     * repeated start hides the same windows and shows the main ones again.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        TLog.verbose(TAG, "onStartCommand")
        manager!!.dismissSideMenuWindow(false)
        manager!!.dismissToastWindow()
        manager!!.dismissBottomSettings()
        manager!!.showMainFloatWindow(this, true)
        manager!!.showCaptureApps(this)
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Lets a client in the same process reach this service instance directly after binding.
     */
    inner class LocalBinder : Binder() {
        val service: PrompterViewService
            get() = this@PrompterViewService
    }
}
