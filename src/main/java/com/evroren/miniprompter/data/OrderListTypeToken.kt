/*
 * Gives Gson the full generic type ListWrapper<OrderItem>, which erasure would otherwise drop.
 */
package com.evroren.miniprompter.data

import com.google.gson.reflect.TypeToken
import com.evroren.framework.beans.ListWrapper
import com.evroren.miniprompter.bean.OrderItem

class OrderListTypeToken : TypeToken<ListWrapper<OrderItem>>()
