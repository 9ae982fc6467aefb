package com.evroren.miniprompter.bean

/**
 * Reply of the forbidden-words check; no caller reads its fields.
 */
class ForbiddenResult
