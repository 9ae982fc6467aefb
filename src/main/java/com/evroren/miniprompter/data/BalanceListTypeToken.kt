/*
 * Gives Gson the full generic type ListWrapper<BalanceItem>, which erasure would otherwise drop.
 */
package com.evroren.miniprompter.data

import com.google.gson.reflect.TypeToken
import com.evroren.framework.beans.ListWrapper
import com.evroren.miniprompter.bean.BalanceItem

class BalanceListTypeToken : TypeToken<ListWrapper<BalanceItem>>()
