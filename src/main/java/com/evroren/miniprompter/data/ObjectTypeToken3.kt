/*
 * Gson type token for Any, giving Gson an untyped target type at runtime.
 */
package com.evroren.miniprompter.data

import com.google.gson.reflect.TypeToken

class ObjectTypeToken3 : TypeToken<Any>()
