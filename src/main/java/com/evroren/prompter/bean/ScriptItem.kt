package com.evroren.prompter.bean

/** A script (word) with its text and tags. */
data class ScriptItem(
    val word_id: String?,
    val word: String,
    var title: String,
    val description: String,
    var sequence: Long?,
    var type: String?,
    val update_time: Long,
    val user_id: String?,
    val word_tag: List<ScriptTagItem>?
)
