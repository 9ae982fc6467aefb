/*
 * Processes status messages for an MQTT service on the given Looper, keyed by msg.what. Code 100
 * carries a Paho reason code in arg1, while 101 and 102 report success or failure of the publish
 * whose id is in arg1. The handler sets the service's retry flag, broadcasts errors, and removes
 * or requeues entries in the service's messageList. The service is reached only through a
 * WeakReference, and every get() may return null, in which case that step is skipped.
 */
package com.alronix.mht_device.mqtt

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import util.Logger
import org.eclipse.paho.client.mqttv3.MqttException
import java.lang.ref.WeakReference

class MqttSysHandler(
        looper: Looper,
        mqttService: BaseMqttService
): Handler(looper) {
    private val TAG = MqttSysHandler::class.java.simpleName

    /**
     * Each get() is a separate lookup, so a later call in the same branch can see null even if an
     * earlier one succeeded.
     */
    private var mqttServiceRef = WeakReference<BaseMqttService>(mqttService)

    override fun handleMessage(msg: Message) {
        Logger.verbose(TAG, "msg what is ${msg.what}")
        when (msg.what){
            100 -> {
                val errcode = msg.arg1
                Logger.verbose(TAG, "errcode is $errcode")
                // Only connection-lost and failed-authentication codes are acted on; any other
                // code is just logged.
                when(errcode) {
                    MqttException.REASON_CODE_CONNECTION_LOST.toInt() -> {
                        Logger.verbose(TAG, "connection lost detected")
                        // Connection loss clears isStopRetry, while authentication failure below
                        // sets it to true; both send the same MQTT_ERROR broadcast with clientId
                        // and errcode.
                        mqttServiceRef.get()?.isStopRetry = false
                        mqttServiceRef.get()?.let { service ->
                            Intent("com.iotdate.mht_device.action.MQTT_ERROR").let {
                                // clientId is re-read through the weak reference and may be null
                                // if the service was collected in between.
                                val clientId: String? = mqttServiceRef.get()?.clientId
                                it.putExtra("clientId", clientId)
                                it.putExtra("errcode", errcode)

                                it
                            }.also {
                                service.sendBroadcast(it)
                            }
                        }

                    }
                    MqttException.REASON_CODE_FAILED_AUTHENTICATION.toInt() -> {
                        Logger.verbose(TAG, "auth fail detected")
                        mqttServiceRef.get()?.isStopRetry = true
                        mqttServiceRef.get()?.let { service ->
                            Intent("com.iotdate.mht_device.action.MQTT_ERROR").let {
                                val clientId: String? = mqttServiceRef.get()?.clientId
                                it.putExtra("clientId", clientId)
                                it.putExtra("errcode", errcode)

                                it
                            }.also {
                                service.sendBroadcast(it)
                            }
                        }
                    }

                }
            }
            101 -> {
                val msgId = msg.arg1
                // Matching is by id alone; an unknown id or a collected service leaves the message
                // unhandled.
                val mqttPublishMsg = mqttServiceRef.get()?.messageList?.find { it.id == msgId }
                if (mqttPublishMsg != null) {
                    Logger.verbose(
                        TAG,
                        "publish ${mqttPublishMsg.message} to ${mqttPublishMsg.topic} send OK"
                    )
                    // A successful publish is removed from the list.
                    mqttServiceRef.get()?.messageList?.remove(mqttPublishMsg)
                }
            }
            102 -> {
                val msgId = msg.arg1
                val mqttPublishMsg = mqttServiceRef.get()?.messageList?.find { it.id == msgId }
                if (mqttPublishMsg != null) {
                    Logger.verbose(
                        TAG,
                        "publish ${mqttPublishMsg.message} to ${mqttPublishMsg.topic} send FAIL"
                    )
                    val retryCount = mqttPublishMsg.retryCount
                    // The limit is maxRetries, or 10 if the service is gone. With maxRetries 3, a
                    // retryCount of 3 drops the entry and 2 requeues it. retryCount is read here
                    // but never changed.
                    if (retryCount >= mqttServiceRef.get()?.maxRetries?:10) {
                        Logger.verbose(
                            TAG,
                            "publish ${mqttPublishMsg.message} to ${mqttPublishMsg.topic} send FAIL - expire retry times"
                        )
                        mqttServiceRef.get()?.messageList?.remove(mqttPublishMsg)
                    } else {
                        // Resetting to pending makes the entry eligible for resending; expiredTs
                        // is not checked here.
                        mqttPublishMsg.status = MQTTPublishMsg.STATUS_PENDING
                    }
                }
            }
        }
    }
}
