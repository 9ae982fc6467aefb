/*
 * Every result is reposted to the given handler, so Connection and the service's message codes are
 * touched only on that handler's thread, not paho's. A successful CONNECT marks the connection
 * CONNECTED, which fires its status listener and subscribes its topics; a failed one marks ERROR.
 * PUBLISH results only log and report the message id.
 */
package com.alronix.mht_device.mqtt

import android.content.Context
import android.os.Handler
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttException

/**
 * Result of a connect or publish: updates the connection and tells the service's handler
 * (CODE_A with the reason code of a failed connect, CODE_B/CODE_C with the id of a sent/failed message).
 * args: the client id for CONNECT; payload, topic and message id for PUBLISH.
 */
class MqttActionListener(
    context: Context,
    private val action: Action,
    private val connection: Connection,
    private val handler: Handler,
    private vararg val args: String
) : IMqttActionListener {

    enum class Action { CONNECT, PUBLISH }

    override fun onSuccess(asyncActionToken: IMqttToken?) {
        handler.post {
            when (action) {
                Action.CONNECT -> {
                    connection.changeConnectionStatus(Connection.ConnectionStatus.CONNECTED)
                    // firstOrNull tolerates an empty args list, logging "null" as the client.
                    connection.addAction("Client ${args.firstOrNull()} connected")
                }
                Action.PUBLISH -> {
                    connection.addAction("Published ${args[0]} to ${args[1]}")
                    // PUBLISH needs three args with a numeric third, e.g. "17" sends arg1 17;
                    // otherwise this throws on the handler's thread.
                    handler.obtainMessage(BaseMqttService.CODE_B, args[2].toInt(), 0).sendToTarget()
                }
            }
        }
    }

    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
        handler.post {
            when (action) {
                Action.CONNECT -> {
                    connection.changeConnectionStatus(Connection.ConnectionStatus.ERROR)
                    connection.addAction("Client ${args.firstOrNull()} failed to connect: $exception")
                    // 0 stands in when the failure is null or not an MqttException.
                    val reason = (exception as? MqttException)?.reasonCode ?: 0
                    handler.obtainMessage(BaseMqttService.CODE_A, reason, 0).sendToTarget()
                }
                Action.PUBLISH -> {
                    connection.addAction("Failed to publish ${args[0]} to ${args[1]}: $exception")
                    handler.obtainMessage(BaseMqttService.CODE_C, args[2].toInt(), 0).sendToTarget()
                }
            }
        }
    }
}
