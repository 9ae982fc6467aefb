/*
 * Prepares each connection with one QoS 0 subscription, where the single-level + wildcard matches
 * any request id (e.g. v1/devices/me/rpc/request/42), and sets a TbMessageHandler as callback,
 * given the notify setting. The callback goes through Connection.Client, so it runs on the main
 * thread.
 */
package com.alronix.mht_device.service

import com.alronix.mht_device.handler.TbMessageHandler
import com.alronix.mht_device.mqtt.BaseMqttService
import com.alronix.mht_device.mqtt.Connection
import model.ConnModel
import model.TopicSubscription

/** The ThingsBoard device link: subscribes to the server's RPC requests and answers them with TbMessageHandler. */
class ThingsBoardService : BaseMqttService() {
    override fun configureConnection(connection: Connection, model: ConnModel) {
        connection.addSubscriptions(listOf(TopicSubscription("v1/devices/me/rpc/request/+", 0, connection.handle(), false)))
        connection.client.setCallback(TbMessageHandler(this, connection.handle(), notifyEnabled))
    }
}
