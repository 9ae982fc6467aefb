package com.evroren.miniprompter.data

import com.google.gson.reflect.TypeToken
import com.evroren.prompter.bean.ScriptItem

/**
 * A single script object, not a list.
 */
class ScriptItemTypeToken : TypeToken<ScriptItem>()
