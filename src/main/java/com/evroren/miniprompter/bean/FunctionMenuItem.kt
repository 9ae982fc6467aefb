/*
 * Function menu entry built with a drawable and a colour; getEntityUuid returns name, so two
 * entries with the same name share one uuid.
 */
package com.evroren.miniprompter.bean

import com.evroren.framework.beans.Entity

/**
 * An entry of the function menu; bgImgId is a drawable and bgColor a colour value.
 */
class FunctionMenuItem(
    val tag: String?,
    val name: String,
    val desc1: String,
    val desc2: String,
    val bgImgId: Int,
    val bgColor: Int
) : Entity() {
    override fun getEntityUuid(): String = name
}
