package com.evroren.miniprompter.bean

/**
 * Authorization details of a Douyin account.
 */
class DouyinInfoExtra(val expires_day: Int?)
