/*
 * A Gson TypeToken that keeps the ListWrapper<MaterialItem> generic Type available at runtime.
 */
package com.evroren.miniprompter.data

import com.google.gson.reflect.TypeToken
import com.evroren.framework.beans.ListWrapper
import com.evroren.miniprompter.bean.MaterialItem

class MaterialListTypeToken internal constructor() : TypeToken<ListWrapper<MaterialItem>>() {

}
