package com.evroren.miniprompter.bean

/**
 * The WeChat account bound to a user; no caller reads its fields.
 */
class WechatInfo
