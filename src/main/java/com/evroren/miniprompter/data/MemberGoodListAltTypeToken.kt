/*
 * A second Gson TypeToken for ListWrapperMemberGood<MemberGoodItem>, which keeps the generic Type
 * available at runtime.
 */
package com.evroren.miniprompter.data

import com.google.gson.reflect.TypeToken
import com.evroren.miniprompter.bean.ListWrapperMemberGood
import com.evroren.miniprompter.bean.MemberGoodItem

class MemberGoodListAltTypeToken internal constructor() : TypeToken<ListWrapperMemberGood<MemberGoodItem>>() {

}
