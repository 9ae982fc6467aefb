/*
 * Captures ListWrapper<OrderItem> for Gson, the same generic type as OrderListTypeToken.
 */
package com.evroren.miniprompter.data

import com.google.gson.reflect.TypeToken
import com.evroren.framework.beans.ListWrapper
import com.evroren.miniprompter.bean.OrderItem

class OrderListAltTypeToken : TypeToken<ListWrapper<OrderItem>>()
