/*
 * Subclassing TypeToken keeps List<ActivationItem> visible at runtime for Gson deserialization.
 */
package com.evroren.miniprompter.data

import com.google.gson.reflect.TypeToken
import com.evroren.miniprompter.bean.ActivationItem

class ActivationListTypeToken2 : TypeToken<List<ActivationItem>>()
