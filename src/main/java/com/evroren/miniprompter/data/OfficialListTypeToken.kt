/*
 * Gives Gson the full generic type ListWrapper<OfficialItem>, which erasure would otherwise drop.
 */
package com.evroren.miniprompter.data

import com.google.gson.reflect.TypeToken
import com.evroren.framework.beans.ListWrapper
import com.evroren.prompter.bean.OfficialItem

class OfficialListTypeToken : TypeToken<ListWrapper<OfficialItem>>()
