package com.evroren.framework.beans

/**
 * The server's envelope: errno 0 means success and data holds the payload.
 */
class HttpResult<T>(val errno: Int, val errmsg: String, val data: T)
