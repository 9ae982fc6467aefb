/*
 * Fetches the Alipay result for one trade number, posts a success message only if the returned
 * trade number matches the requested one, and routes any exception to postError.
 */
package com.evroren.miniprompter.viewmodel

import com.evroren.framework.utils.TLog
import com.evroren.miniprompter.application.AppContext

/**
 * @description PayViewModel扩展函数CheckAlipayResultFromServer
 */

internal suspend fun PayViewModel.checkAlipayResultFromServer(outTradeNo: String) {
    try {
        val bean = AppContext.repository!!.checkAlipayResultAsync(outTradeNo)
        TLog.verbose(logTag, "paystate is " + bean.payState)
        if (bean.outTradeNo == outTradeNo) {
            message.value = "支付成功"
        } else {
            message.value = "服务器返回信息有误"
        }
    } catch (ex: Exception) {
        postError(ex)
    }

}
