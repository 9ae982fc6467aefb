package com.evroren.prompter.bean

/** An official script collection; its user_id is the keyword of its tag list. */
data class OfficialItem(val official_id: String?, val official_name: String, val count: Int, val user_id: String?)
