/*
 * Type token for a single PopupItem, for use with Gson's fromJson(json, type).
 */
package com.evroren.miniprompter.data

import com.google.gson.reflect.TypeToken
import com.evroren.miniprompter.bean.PopupItem

class PopupItemTypeToken : TypeToken<PopupItem>()
