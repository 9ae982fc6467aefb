/*
 * A Gson TypeToken for Any, so Gson parses JSON into its default maps, lists and primitives.
 */
package com.evroren.miniprompter.data

import com.google.gson.reflect.TypeToken

class ObjectTypeToken internal constructor() : TypeToken<Any>() {

}
