/*
 * Captures the nullable UserInfoBean type so Gson can deserialize the cached profile JSON.
 */
package com.evroren.miniprompter.manager

import com.google.gson.reflect.TypeToken
import com.evroren.miniprompter.bean.UserInfoBean

class UserInfoTypeToken : TypeToken<UserInfoBean?>()
