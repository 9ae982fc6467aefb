/*
 * A plain class, not a data class, so equality is by identity; all fields are mutable.
 */
package com.evroren.framework.beans

class AppUpgradeInfo(var dateStr: String, var versionCode: Long, var times: Int)
