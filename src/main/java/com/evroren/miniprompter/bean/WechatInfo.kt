package com.evroren.miniprompter.bean

/**
 * The WeChat account bound to a user.
 */
class WechatInfo(val unionid: String, val nickname: String?)
