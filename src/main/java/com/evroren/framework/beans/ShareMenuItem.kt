/*
 * A value type; tag, functionTitle and icon are required, and the rest are nullable.
 */
package com.evroren.framework.beans

data class ShareMenuItem(val tag: String, val functionTitle: String, val icon: Int,
                         val subtitle: String?, val description: String?)
