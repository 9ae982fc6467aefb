/*
 * Message from the message list; both content and its title may be null.
 */
package com.evroren.miniprompter.bean

/**
 * A user message; read 0 means unread and create_time is in seconds.
 */
class MessageItem(
    val text: String,
    val content: MessageContent?,
    val create_time: Long,
    val read: Int
)

class MessageContent(val title: String?)
