package com.evroren.miniprompter.bean

/**
 * Douyin privacy check; code 1 means the account is private.
 */
class DyPrivacyRes(val code: Int)
