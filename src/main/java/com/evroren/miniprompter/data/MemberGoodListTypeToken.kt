/*
 * Wraps ListWrapperMemberGood<MemberGoodItem> in a Gson TypeToken so that its generic Type is
 * still known at runtime.
 */
package com.evroren.miniprompter.data

import com.google.gson.reflect.TypeToken
import com.evroren.miniprompter.bean.ListWrapperMemberGood
import com.evroren.miniprompter.bean.MemberGoodItem

class MemberGoodListTypeToken internal constructor() : TypeToken<ListWrapperMemberGood<MemberGoodItem>>() {

}
