/*
 * A suspend function object that fetches one page of MessageItem entries, along with their unread
 * wrapper, through getMessageListAsync using page and size.
 */
package com.evroren.miniprompter.data

import com.evroren.framework.beans.HttpResult
import com.evroren.miniprompter.bean.ListWrapperWithUnread
import com.evroren.miniprompter.bean.MessageItem

internal class MessageListSuspendCall(
    private val page: Int,
    private val size: Int
) : suspend () -> HttpResult<ListWrapperWithUnread<MessageItem>> {

    override suspend fun invoke(): HttpResult<ListWrapperWithUnread<MessageItem>> {
        return Repository.serverAPI.getMessageListAsync(page, size)
    }
}
