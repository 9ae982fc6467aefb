/*
 * Captures HttpResult<ListWrapper<AvalibleLuckyMoneyItem>> at runtime, and LuckyMoneyListMapper
 * uses it to parse its JSON round trip.
 */
package com.evroren.miniprompter.data

import com.google.gson.reflect.TypeToken
import com.evroren.framework.beans.HttpResult
import com.evroren.framework.beans.ListWrapper
import com.evroren.miniprompter.bean.AvalibleLuckyMoneyItem

class LuckyMoneyResultTypeToken : TypeToken<HttpResult<ListWrapper<AvalibleLuckyMoneyItem>>>()
