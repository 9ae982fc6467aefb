/*
 * Wraps ListWrapper<ActivationItem> in a Gson TypeToken so that its generic Type is still known at
 * runtime.
 */
package com.evroren.miniprompter.data

import com.google.gson.reflect.TypeToken
import com.evroren.framework.beans.ListWrapper
import com.evroren.miniprompter.bean.ActivationItem

class ActivationListTypeToken internal constructor() : TypeToken<ListWrapper<ActivationItem>>() {

}
