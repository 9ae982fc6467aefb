/*
 * Each call posts a new notification with the next id, so notices stack instead of replacing one
 * another; tapping one opens the given intent and dismisses it.
 */
package com.alronix.mht_device.mqtt

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat

/** Shows the module's notices (e.g. a lost connection) in the status bar. */
object NotificationUtils {
    private const val CHANNEL_ID = "mqtt"
    /**
     * A process-wide counter starting at 0; it starts again at 0 with each new process.
     */
    private var nextId = 0

    fun showNotification(context: Context, text: String, intent: Intent, titleRes: Int) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val title = context.getString(titleRes)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channel "mqtt" is created on every call on Android 8 and later; an existing channel
            // keeps its importance and takes this call's title as its name.
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT))
        }
        // With request code 0 and FLAG_UPDATE_CURRENT, intents equal under Intent.filterEquals
        // share one PendingIntent, whose extras become those of the latest call.
        val pending = PendingIntent.getActivity(context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_error)
            .setContentTitle(title)
            .setContentText(text)
            .setWhen(System.currentTimeMillis())
            .setContentIntent(pending)
            .setAutoCancel(true)
        manager.notify(nextId++, builder.build())
    }
}
