/*
 * Holds one queued MQTT publish request, including its mutable delivery status, retry count and
 * expiry, and the four status constants.
 */
package com.alronix.mht_device.mqtt

data class MQTTPublishMsg(
    val id: Int,
    var status: Int,
    var retryCount: Int,
    var expiredTs: Long,
    val topic: String,
    val message: String,
    val qos: Int, val retain: Boolean
) {
    companion object {
        const val STATUS_PENDING = 0//待发送
        const val STATUS_SENDING = 1//发送中
        const val STATUS_SENT = 2//已发送
        const val STATUS_FAILED = 3//发送失败

    }

}
