/*
 * A BaseMqttService that keeps the topic list from its start intent and, when the connection is
 * set up, subscribes to those topics and installs TbConnectHandler as the client callback. The
 * topics field is read in configureConnection, so the list only has entries if onConfigure ran
 * first; otherwise nothing is subscribed.
 */
package wtservice

import android.content.Intent
import com.alronix.mht_device.handler.TbConnectHandler
import com.alronix.mht_device.mqtt.BaseMqttService
import com.alronix.mht_device.mqtt.Connection
import model.ConnModel
import model.TopicSubscription

/** The fallback link: listens on the intent's topics and asks for the ThingsBoard link again with TbConnectHandler. */
class WtService : BaseMqttService() {
    private var topics: List<String> = emptyList()

    override fun onConfigure(intent: Intent) {
        // A missing extra gives an empty list, so the connection subscribes to nothing rather than
        // failing.
        topics = intent.getStringArrayListExtra(EXTRA_TOPIC_LIST) ?: emptyList()
    }

    override fun configureConnection(connection: Connection, model: ConnModel) {
        // Every topic gets the same fixed settings, all bound to this connection's handle.
        connection.addSubscriptions(topics.map { TopicSubscription(it, 0, connection.handle(), false) })
        connection.client.setCallback(TbConnectHandler(this, connection.handle(), notifyEnabled))
    }
}
