/*
 * A suspend function object that fetches one page of MemberGoodItem entries through
 * getMemberGoodsAsync, passing page, size and the device string unchanged.
 */
package com.evroren.miniprompter.data

import com.evroren.framework.beans.HttpResult
import com.evroren.miniprompter.bean.ListWrapperMemberGood
import com.evroren.miniprompter.bean.MemberGoodItem

internal class MemberGoodsSuspendCall(
    private val page: Int,
    private val size: Int,
    private val device: String
) : suspend () -> HttpResult<ListWrapperMemberGood<MemberGoodItem>> {

    override suspend fun invoke(): HttpResult<ListWrapperMemberGood<MemberGoodItem>> {
        return Repository.serverAPI.getMemberGoodsAsync(page, size, device)
    }
}
