/*
 * Gives Gson the full generic type ListWrapper<ScriptItem>, which erasure would otherwise drop.
 */
package com.evroren.miniprompter.data

import com.google.gson.reflect.TypeToken
import com.evroren.framework.beans.ListWrapper
import com.evroren.prompter.bean.ScriptItem

class ScriptListTypeToken : TypeToken<ListWrapper<ScriptItem>>()
