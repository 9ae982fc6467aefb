/*
 * A second Gson TypeToken for Any, so Gson builds its default maps, lists and primitives.
 */
package com.evroren.miniprompter.data

import com.google.gson.reflect.TypeToken

class ObjectTypeTokenB internal constructor() : TypeToken<Any>() {

}
