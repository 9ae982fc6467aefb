/*
 * Runs an MQTT client service that subscribes to the topics named in its starting intent and
 * restores them after a reconnect. onConfigure stores the topic list. configureConnection turns
 * each topic into a QoS 0 subscription, registers them on the connection and sets the message
 * callback, so onConfigure must run first. onConnectionRestored replays the stored subscriptions
 * on the saved connection's client. The callback comes from the shared clientFactory when it is
 * set, otherwise from MqttCallbackReceiver.
 */
package com.alronix.mht_device.service

import android.content.Context
import android.content.Intent

import com.alronix.mht_device.mqtt.BaseMqttService
import com.alronix.mht_device.mqtt.Connection
import com.alronix.mht_device.mqtt.MqttCallbackReceiver

import model.ConnModel
import model.TopicSubscription

import util.Logger

import org.eclipse.paho.client.mqttv3.MqttCallback

class ClientService : BaseMqttService() {
    private var topicList: List<String>? = null
    /**
     * Stays null until a non-empty topic list is configured, and in that case reconnects subscribe
     * to nothing.
     */
    private var subList: MutableList<TopicSubscription>? = null
    private var connection: Connection? = null
    private val TAG = ClientService::class.java.simpleName


    override fun onConnectionRestored() {
        Logger.debug(TAG, "enter doAfterReconnect - $clientId")
        // re-subscribe
        subList?.forEach { subscription ->
            try {
                Logger.debug(TAG, "resubscribe ${subscription.getTopic()} - ${subscription.getQos()}")
                connection?.getClient()?.subscribe(subscription.getTopic(), subscription.getQos())
            } catch (e: Exception) {
                Logger.error(TAG, "subscribe exception - ${subscription.getTopic()}")
                e.printStackTrace()
            }
        }
    }

    override fun onConfigure(intent: Intent) {
        super.onConfigure(intent)
        // Null when the extra is absent, which later skips building subscriptions.
        topicList = intent.getStringArrayListExtra("extra_topic_list")
    }

    /**
     * Waits 5000 ms between reconnect attempts.
     */
    override val reconnectPeriod: Long
        get() = 5000

    override fun configureConnection(connection: Connection, model: ConnModel) {
        Logger.debug(TAG, "enter initConnection")

        this.connection = connection

        // A null or empty list leaves subList as it was, including any list from an earlier call.
        if (topicList?.isNotEmpty() == true) {
            subList = mutableListOf()
            topicList?.forEach { topic ->
                val subscription =
                    TopicSubscription(topic, 0, connection.handle(), true)
                subscription.setClientHandle(connection.handle())
                subscription.setNotify(false)
                subList!!.add(subscription)
            }

            connection.addSubscriptions(subList)
        }

        // The factory is shared by every instance, and if it is set it replaces the default
        // receiver.
        if (clientFactory == null) {
            connection.getClient()
                .setCallback(MqttCallbackReceiver(this, model.getClientId(), this.notifyEnabled))
        } else {
            connection.getClient()
                .setCallback(clientFactory!!.invoke(this, model.getClientId()))
        }
    }

    companion object {
        var clientFactory: ((Context, String) -> MqttCallback?)? = null
    }
}
