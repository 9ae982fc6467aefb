/*
 * One setter per service, so either status can change without touching the other.
 */
package com.alronix.mht_device.business

/** Shows the status texts of DualServiceManager's two services. */
interface DualServiceInstance {
    fun setTbStatus(status: String)
    fun setWtStatus(status: String)
}
