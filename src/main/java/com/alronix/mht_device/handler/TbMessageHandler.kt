package com.alronix.mht_device.handler

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.alronix.mht_device.mqtt.Connection
import com.alronix.mht_device.mqtt.NotificationUtils
import manager.ConnectionManager
import model.RpcRequest
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttMessage
import com.evroren.prompter.R
import util.Logger

/**
 *
  对于接收到的ThingsBoard的远程控制消息的MQTT处理handler，目前包括getGpioStatus和setGpioStatus指令
  更新ui，发出通知，更新connection状态信息
 *
 */
class TbMessageHandler(private val context: Context, private val clientHandle: String, private val showNotification: Boolean) :
    MqttCallback,
    MqttCallbackExtended
{
    companion object {
        private val TAG = "MhtTbHandler"

        private val GW_ACTIVITY_CLASS = "org.eclipse.paho.android.sample.activity.GWMainActivity"
    }
    /**
     * This method is called when a message arrives from the server.
     *
     * @param topic name of the topic on the message was published to
     * @param message the actual message.
     */
    override fun messageArrived(topic: String, message: MqttMessage) {
        val connection = ConnectionManager.getInstance(context)
            .getConnection(clientHandle)
        // Save the message
        connection.messageArrived(topic, message)
        // Built once and reused as the activity entry at the end, so the log and the action list
        // carry the same text.
        val messageRecieved = context.getString(
            R.string.messageRecieved,
            String(message.payload, Charsets.UTF_8),
            topic + ";qos:" + message.qos + ";retained:" + message.isRetained)
        Logger.debug(TAG, messageRecieved)
        // Broadcast the received message
        val action = "com.iotdate.mht_device.action.TB_RECEIVED_MSG"
        // The raw payload is broadcast before parsing, so listeners still get messages that fail
        // to parse below.
        context.sendBroadcast(
            Intent(action)
                .putExtra("topic", topic)
                .putExtra("message", String(message.payload, Charsets.UTF_8))
        )
        val jsonParser = JsonParser()
        // A payload that is not valid JSON, or is not a JSON object, is only recorded, and no reply
        // is published.
        val messageElement: JsonElement? = try {
            jsonParser.parse(String(message.payload, Charsets.UTF_8))
        } catch (e: JsonParseException) {
            Logger.error(TAG, "Unparsable payload: " + e.message)
            null
        }
        val jsonObject = messageElement as? JsonObject
        if (jsonObject == null) {
            connection.addAction(messageRecieved)
            return
        }
        // Null when the method key is absent. Such a request matches neither branch and gets no
        // reply.
        val method = jsonObject.get("method")?.asString
        // Replies go to the matching response topic
        val responseTopic = topic.replace("request", "response")
        val repositoryResponse = "{\"1\": true}"
        if (method == "getGpioStatus") {
            // Replies go out at QoS 0, not retained, with no completion listener, so delivery is
            // not confirmed.
            connection.client.publish(responseTopic, "{\"1\": true}".toByteArray(), 0, false, null, null)
        } else if (method == "setGpioStatus") {
            val gson = Gson()
            val gpioStatus: RpcRequest? = gson.fromJson(String(message.payload, Charsets.UTF_8), GpioStatusTypeToken().type)
            // Only an enabled flag in params yields true. A null parse result or enabled false
            // replies false.
            if (gpioStatus != null && gpioStatus.params.enabled) {
                connection.client.publish(responseTopic, repositoryResponse.toByteArray(), 0, false, null, null)
            } else {
                connection.client.publish(responseTopic, "{\"1\": false}".toByteArray(), 0, false, null, null)
            }
        }

        // Update the connection activity
        connection.addAction(messageRecieved)
    }

    /**
     * @see MqttCallback.connectionLost
     */
    override fun connectionLost(e1: Throwable?) {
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
            if (showNotification) {
                NotificationUtils.showNotification(context, toastText, notifyLost,
                    R.string.notifyTitle_connectionLost)
            }
        }
    }

    /**
     * Called when delivery for a message has been completed.
     *
     * @param token the delivery token associated with the message.
     */
    override fun deliveryComplete(token: IMqttDeliveryToken) {
    }

    /**
     * Called when a connection to the server has been completed.
     *
     * @param reconnect If true, the connection was the result of an automatic reconnect.
     * @param serverURI The server URI that the connection was made to.
     */
    override fun connectComplete(reconnect: Boolean, serverURI: String?) {
        Logger.info(TAG, "connectComplete - $reconnect - $serverURI")
        // Update the connection status
        if (reconnect) {
            val connection = ConnectionManager.getInstance(context)
                .getConnection(clientHandle)
            connection.addAction("Connection Reconnected - $clientHandle")
            connection.changeConnectionStatus(Connection.ConnectionStatus.CONNECTED)
            context.sendBroadcast(
                Intent("com.iotdate.mht_device.action.MQTT_RECONNECTTED")
                    .putExtra("clientHandle", clientHandle)
            )
        }
    }

    // Gives Gson RpcRequest as the target type for the setGpioStatus payload.
    class GpioStatusTypeToken : TypeToken<RpcRequest>()
}
