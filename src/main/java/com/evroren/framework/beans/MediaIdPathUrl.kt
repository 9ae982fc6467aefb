/*
 * Every field is nullable; preview defaults to null and still takes part in equality.
 */
package com.evroren.framework.beans

data class MediaIdPathUrl(val id: String?, val type: Int?, val pathurl: String?, val suffix: String?,
                          val preview: String? = null)
