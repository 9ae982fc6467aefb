/*
 * Wraps ListWrapperWithUnread<MessageItem> in a Gson TypeToken so that its generic Type is still
 * known at runtime.
 */
package com.evroren.miniprompter.data

import com.google.gson.reflect.TypeToken
import com.evroren.miniprompter.bean.ListWrapperWithUnread
import com.evroren.miniprompter.bean.MessageItem

class MessageListTypeToken internal constructor() : TypeToken<ListWrapperWithUnread<MessageItem>>() {

}
