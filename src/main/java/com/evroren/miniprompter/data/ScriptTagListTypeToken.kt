/*
 * A Gson TypeToken that keeps the ListWrapper<ScriptTagItem> generic Type available at runtime.
 */
package com.evroren.miniprompter.data

import com.google.gson.reflect.TypeToken
import com.evroren.framework.beans.ListWrapper
import com.evroren.prompter.bean.ScriptTagItem

class ScriptTagListTypeToken internal constructor() : TypeToken<ListWrapper<ScriptTagItem>>() {

}
