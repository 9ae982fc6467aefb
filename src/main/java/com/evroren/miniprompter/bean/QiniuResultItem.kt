package com.evroren.miniprompter.bean

/**
 * One entry of a Qiniu url reply; no caller reads its fields.
 */
class QiniuResultItem
