/*
 * Gson type token that carries FloatViewParams for generic (de)serialization.
 */
package com.evroren.prompter.service

import com.google.gson.reflect.TypeToken

class ParamsTypeToken : TypeToken<FloatViewParams>()
