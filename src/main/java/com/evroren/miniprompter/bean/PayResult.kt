/*
 * Each field is null when its key is missing; any other keys are ignored.
 */
package com.evroren.miniprompter.bean

/**
 * Reads the result map the Alipay SDK returns.
 */
class PayResult(rawResult: Map<String, String>) {
    val resultStatus: String? = rawResult["resultStatus"]
    val result: String? = rawResult["result"]
}
