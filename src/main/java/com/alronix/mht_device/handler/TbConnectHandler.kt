/*
 * Handles MQTT callbacks for the connection registered under clientHandle, looking it up in
 * ConnectionManager on each callback. Each arriving message is stored, logged and added to the
 * connection's history, and a JSON object whose method is connect triggers a TB_CONNECT broadcast.
 * A lost connection is marked disconnected and may post a notification that opens the GW activity.
 * An automatic reconnect is marked connected and broadcast with the handle. showToast gates both
 * the per-message toast and the loss notification.
 */
package com.alronix.mht_device.handler

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.alronix.mht_device.mqtt.Connection
import com.alronix.mht_device.mqtt.NotificationUtils
import manager.ConnectionManager
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttMessage
import com.evroren.prompter.R
import util.Logger

/**
 * 处理ThingsBoard下发的MQTT消息，
 * 收到connect指令时发出TB_CONNECT广播
 *
 */
class TbConnectHandler(private val context: Context, private val clientHandle: String, private val showToast: Boolean) :
    MqttCallback, MqttCallbackExtended {

    companion object {

        private val TAG = TbConnectHandler::class.java.simpleName

        /**
         * Given as a string and applied with setClassName, so the activity class needs no
         * compile-time reference here.
         */
        private val GW_ACTIVITY_CLASS = "com.evroren.goodwater.seller.ui.activity.GWMainActivity"
    }

    override fun messageArrived(topic: String, message: MqttMessage) {
        val connection = ConnectionManager.getInstance(context).getConnection(clientHandle)
        // Save the message
        connection.messageArrived(topic, message)
        // The format resource combines the UTF-8 payload with a topic;qos;retained summary; this
        // text is logged and later added to the connection's action history.
        val messageRecieved =
            context.getString(
                R.string.messageRecieved,
                String(message.payload, Charsets.UTF_8),
                topic + ";qos:" + message.qos + ";retained:" + message.isRetained
            )
        Logger.debug(TAG, messageRecieved)
        val jsonParser = JsonParser()
        // Non-JSON or non-object payloads leave method null, so no broadcast is sent for them.
        val messageElement: JsonElement? = try {
            jsonParser.parse(String(message.payload, Charsets.UTF_8))
        } catch (e: JsonParseException) {
            null
        }
        val jsonObject = (messageElement as? JsonObject)
        // A missing method key leaves method null, so the toast then reads "收到消息 - null".
        val method = jsonObject?.get("method")?.asString

        if (showToast) {
            Toast.makeText(
                context,
                "收到消息 - $method",
                Toast.LENGTH_SHORT
            ).show()
        }
        // The match is exact and case-sensitive, so a method of "Connect" sends no broadcast.
        if (method == "connect") {
            // Broadcast the connect request
            val action = "com.iotdate.mht_device.action.TB_CONNECT"
            context.sendBroadcast(
                Intent(action)
            )
        }

        // Update the connection activity
        connection.addAction(messageRecieved)
    }

    override fun connectionLost(e1: Throwable?) {
        // With a null cause nothing is logged, and the status is left unchanged.
        if (e1 != null) {
            Logger.error(TAG, "Connection Lost: " + e1.message)
            val connection = ConnectionManager.getInstance(context)
                .getConnection(clientHandle)
            /**
             * Update the Connection Status
             */
            connection.addAction("Connection Lost")
            connection.changeConnectionStatus(Connection.ConnectionStatus.DISCONNECTED)
            val toastText = context.getString(R.string.connection_lost, connection.id, connection.hostName)
            val notifyLost = Intent()
            notifyLost.setClassName(context, GW_ACTIVITY_CLASS)
            notifyLost.putExtra("handle", clientHandle)
            // The text and intent are built even when showToast is false, but the notification is
            // posted only when it is true.
            if (showToast) {
                NotificationUtils.showNotification(
                    context,
                    toastText,
                    notifyLost,
                    R.string.notifyTitle_connectionLost
                )
            }
        }
    }

    /**
     * Completed deliveries of outgoing messages need no handling here.
     */
    override fun deliveryComplete(token: IMqttDeliveryToken) {
    }

    override fun connectComplete(reconnect: Boolean, serverURI: String?) {
        Logger.info(TAG, "connectComplete - $reconnect - $serverURI")
        // Update the connection status
        if (reconnect) {
            val connection = ConnectionManager.getInstance(context)
                .getConnection(clientHandle)
            connection.addAction("Connection Reconnected - $clientHandle")
            connection.changeConnectionStatus(Connection.ConnectionStatus.CONNECTED)
            // The clientHandle extra lets receivers tell which connection came back.
            context.sendBroadcast(
                Intent("com.iotdate.mht_device.action.MQTT_RECONNECTTED")
                    .putExtra("clientHandle", clientHandle)
            )
        }
    }

}
