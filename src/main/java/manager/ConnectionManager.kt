/*
 * A process-wide concurrent map of MQTT connections, so several threads can register and read
 * them. Update behaves the same as add and replaces any entry with the same handle.
 */
package manager

import android.content.Context
import com.alronix.mht_device.mqtt.Connection

/** Registry of the live MQTT connections, keyed by their handle. */
object ConnectionManager {
    val connections: MutableMap<String, Connection> = java.util.concurrent.ConcurrentHashMap()

    fun getInstance(context: Context) = this

    // Callbacks are given either the handle or the client id of their connection.
    fun getConnection(handle: String): Connection =
        connections[handle] ?: connections.values.first { it.id == handle }

    fun addConnection(connection: Connection?) {
        connection?.let { connections[it.handle()] = it }
    }

    fun updateConnection(connection: Connection?) = addConnection(connection)
}
