package com.evroren.prompter.bean

/** A script tag. */
data class ScriptTagItem(val tag_id: String?, val tag_name: String, val sequence: Long?)
