package com.evroren.miniprompter.bean

/**
 * Douyin privacy check; code 1 means passed.
 */
class DyPrivacyRes(val code: Int)
