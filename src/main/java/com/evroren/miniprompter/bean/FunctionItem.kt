package com.evroren.miniprompter.bean

/**
 * A function found by search.
 */
class FunctionItem(val name: String)
