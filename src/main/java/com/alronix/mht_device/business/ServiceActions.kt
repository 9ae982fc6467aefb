/*
 * Intent action constants for starting MQTT connections and reporting MQTT errors.
 */
package com.alronix.mht_device.business

class ServiceActions {
    companion object {
        const val ACTION_MQTT_ERROR = "com.iotdate.mht_device.action.MQTT_ERROR"

        const val ACTION_CONNECT_MQTT = "com.iotdate.mht_device.action.CONNECT_MQTT"
    }
}
