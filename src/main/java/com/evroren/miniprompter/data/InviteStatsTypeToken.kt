/*
 * A Gson TypeToken that supplies the InviteStats Type for JSON parsing.
 */
package com.evroren.miniprompter.data

import com.google.gson.reflect.TypeToken
import com.evroren.miniprompter.bean.InviteStats

class InviteStatsTypeToken internal constructor() : TypeToken<InviteStats>() {

}
