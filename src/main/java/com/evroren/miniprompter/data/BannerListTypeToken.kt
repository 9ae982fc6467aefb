/*
 * Gives Gson the full generic type ListWrapper<BannerBean>, which erasure would otherwise drop.
 */
package com.evroren.miniprompter.data

import com.google.gson.reflect.TypeToken
import com.evroren.framework.beans.ListWrapper
import com.evroren.miniprompter.bean.BannerBean

class BannerListTypeToken : TypeToken<ListWrapper<BannerBean>>()
