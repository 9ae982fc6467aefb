package com.evroren.miniprompter.bean

/**
 * A created order; sub_pay_type is MINI or MWEB for WeChat.
 */
class OrderResult(val deal_id: String, val sub_pay_type: String)
