package com.evroren.miniprompter.bean

/**
 * One Qiniu upload token; no caller reads its fields.
 */
class QiniuTokenItem
