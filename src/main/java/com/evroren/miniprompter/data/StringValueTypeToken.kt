/*
 * Gson type token for String, used as a deserialization target type.
 */
package com.evroren.miniprompter.data

import com.google.gson.reflect.TypeToken

class StringValueTypeToken : TypeToken<String>()
