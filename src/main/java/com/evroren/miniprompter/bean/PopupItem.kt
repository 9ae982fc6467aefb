package com.evroren.miniprompter.bean

/**
 * Reply of the popup-ad request; no caller reads its fields.
 */
class PopupItem
