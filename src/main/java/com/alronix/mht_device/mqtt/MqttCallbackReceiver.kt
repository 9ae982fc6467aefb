/*
 * Receives Paho client callbacks for one connection, identified by clientHandle, and forwards them
 * to the Connection that ConnectionManager returns for that handle. An arriving message is logged,
 * recorded on the connection and rebroadcast as an intent carrying its topic and payload. A lost
 * connection is marked disconnected and can raise a notification that opens a fixed activity. The
 * showToast flag gates both the toast and that notification.
 */
package com.alronix.mht_device.mqtt

import android.content.Context
import android.content.Intent
import android.widget.Toast
import manager.ConnectionManager
import util.Logger
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttMessage
import com.evroren.prompter.R

class MqttCallbackReceiver(
    private val context: Context,
    private val clientHandle: String,
    private val showToast: Boolean
): MqttCallback {

    override fun messageArrived(topic: String, message: MqttMessage) {
        val connection = ConnectionManager.getInstance(context).getConnection(clientHandle)
        connection.messageArrived(topic, message)
        // String(message.payload) decodes the bytes with the platform default charset, both here
        // and in the broadcast extra.
        val messageReceived = context.getString(
            R.string.messageRecieved, String(message.payload),
            topic + ";qos:" + message.qos + ";retained:" + message.isRetained
        )
        Logger.info(TAG, messageReceived)
        // 发送一个广播通知应用已收到信息,目标应用需要注册相关的broadcastReceiver监听该广播
        Intent("com.iotdate.mht_device.action.RECEIVED_MSG").apply {
            putExtra("topic", topic)
            putExtra("message", String(message.payload))
            context.sendBroadcast(this)
        }

        if (showToast) {
            Toast.makeText(context, "收到消息 - $topic", Toast.LENGTH_SHORT).show()
        }
        connection.addAction(messageReceived)
    }

    override fun connectionLost(cause: Throwable?) {
        // A null cause is ignored completely: nothing is logged, recorded or changed.
        if (cause != null) {
            Logger.d(TAG, "Connection Lost: ${cause.message}")
            val connection: Connection = ConnectionManager.getInstance(context).getConnection(clientHandle)
            connection.addAction("Connection Lost")
            connection.changeConnectionStatus(Connection.ConnectionStatus.DISCONNECTED)

            val notifyText =
                context.getString(R.string.connection_lost, connection.id, connection.hostName)

            // build intent
            val intent = Intent()
            // setClassName resolves the class inside this app's package, so that activity must
            // exist in the app for the notification to open it.
            intent.setClassName(context, mainActivityClassName)
            intent.putExtra("handle", clientHandle)

            if (showToast) {
                NotificationUtils.showNotification(context, notifyText, intent, R.string.notifyTitle_connectionLost)
            }
        }
    }

    override fun deliveryComplete(token: IMqttDeliveryToken) {
        // Only logs; publish tracking is not updated from this callback.
        Logger.verbose(TAG, "deliveryComplete")
    }

    companion object {
        private val TAG = MqttCallbackReceiver::class.java.simpleName
        private val mainActivityClassName = "com.evroren.goodwater.seller.ui.activity.GWMainActivity"
    }
}
