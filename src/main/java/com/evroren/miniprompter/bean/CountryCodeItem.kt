package com.evroren.miniprompter.bean

/**
 * A country and its dialling code.
 */
class CountryCodeItem(val country: String, var country_code: String)
