/*
 * A second Gson TypeToken for ListWrapper<ActivationItem>, which keeps the full generic Type
 * available at runtime.
 */
package com.evroren.miniprompter.data

import com.google.gson.reflect.TypeToken
import com.evroren.framework.beans.ListWrapper
import com.evroren.miniprompter.bean.ActivationItem

class ActivationListTypeTokenB internal constructor() : TypeToken<ListWrapper<ActivationItem>>() {

}
