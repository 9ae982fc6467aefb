/*
 * With this token for Any, Gson yields plain maps, lists, strings, numbers or booleans.
 */
package com.evroren.miniprompter.data

import com.google.gson.reflect.TypeToken

class ObjectTypeToken2 : TypeToken<Any>()
