/*
 * Gson type token for ListWrapper<InterFansItem>, keeping the generic item type for runtime
 * deserialization.
 */
package com.evroren.miniprompter.data

import com.google.gson.reflect.TypeToken
import com.evroren.framework.beans.ListWrapper
import com.evroren.miniprompter.bean.InterFansItem

class ListWrapperInterFansItemTypeToken : TypeToken<ListWrapper<InterFansItem>>()
