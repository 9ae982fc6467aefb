/*
 * Holds one material's id, text, forward count, state, timestamps and optional pictures or video,
 * and reports material_id as its entity id.
 */
package com.evroren.miniprompter.bean

import com.evroren.framework.beans.Entity

class MaterialItem(
    val material_id: String,
    var text: String,
    var forward: Int = 0,
    val state: Int = 0,
    val create_time: Long = 0,
    val update_time: Long = 0,
    var pics: List<String>? = null,
    var video: MaterialVideoItem? = null
) : Entity() {
    override fun getEntityUuid(): String = material_id
}
