/*
 * Subclassing TypeToken keeps ListWrapperSearch<String> visible at runtime for Gson parsing.
 */
package com.evroren.miniprompter.data

import com.google.gson.reflect.TypeToken
import com.evroren.miniprompter.bean.ListWrapperSearch

class SearchStringListTypeToken : TypeToken<ListWrapperSearch<String>>()
