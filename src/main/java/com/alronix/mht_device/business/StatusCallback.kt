/*
 * Not declared as a fun interface, so Kotlin callers implement it with an object expression rather
 * than a lambda.
 */
package com.alronix.mht_device.business

/** Told each change of the MQTT service's state (MqttConnectionManager.STATE_*). */
interface StatusCallback {
    fun onStateChanged(state: Int)
}
