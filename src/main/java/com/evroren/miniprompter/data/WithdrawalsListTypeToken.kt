/*
 * Gives Gson the full generic type ListWrapper<WithDrawalsItemBean>, which erasure would otherwise
 * drop at runtime.
 */
package com.evroren.miniprompter.data

import com.google.gson.reflect.TypeToken
import com.evroren.framework.beans.ListWrapper
import com.evroren.miniprompter.bean.WithDrawalsItemBean

class WithdrawalsListTypeToken : TypeToken<ListWrapper<WithDrawalsItemBean>>()
