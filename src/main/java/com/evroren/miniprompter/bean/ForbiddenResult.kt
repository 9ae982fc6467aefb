package com.evroren.miniprompter.bean

/**
 * Reply of the forbidden-words check: the words found in the text.
 */
class ForbiddenResult(val words: List<String> = emptyList())
