/*
 * Implements all three MqttCallback methods as no-ops, so messages and lost connections reaching
 * it are dropped, and messageArrived never throws.
 */
package com.alronix.mht_device.mqtt

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttMessage

/** An MqttCallback that ignores every event; it stands until a service sets its own. */
class MqttCallbackAdapter : MqttCallback {
    override fun connectionLost(cause: Throwable?) {}
    override fun messageArrived(topic: String?, message: MqttMessage?) {}
    override fun deliveryComplete(token: IMqttDeliveryToken?) {}
}
