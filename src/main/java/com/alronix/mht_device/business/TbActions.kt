/*
 * Intent action constants for ThingsBoard flows; DualServiceManager.onReceive answers
 * ACTION_TB_CONFIG and ACTION_TB_CONNECT by calling startTbService.
 */
package com.alronix.mht_device.business

class TbActions {
    companion object {
        const val ACTION_TB_CONFIG = "com.iotdate.mht_device.action.TB_CONFIG"
        const val ACTION_TB_CONNECT = "com.iotdate.mht_device.action.TB_CONNECT"
        const val ACTION_TB_RECEIVED_MSG = "com.iotdate.mht_device.action.TB_RECEIVED_MSG"
        const val ACTION_MQTT_RECONNECTED = "com.iotdate.mht_device.action.MQTT_RECONNECTTED"

        const val ACTION_RECEIVED_MSG = "com.iotdate.mht_device.action.RECEIVED_MSG"

    }
}
