/*
 * Subclassing TypeToken keeps List<CountryCodeItem> visible at runtime for Gson deserialization.
 */
package com.evroren.miniprompter.data

import com.google.gson.reflect.TypeToken
import com.evroren.miniprompter.bean.CountryCodeItem

class CountryCodeListTypeToken : TypeToken<List<CountryCodeItem>>()
