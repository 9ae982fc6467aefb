package com.evroren.miniprompter.bean

/**
 * Reply of the lucky-money list request; no caller reads its fields.
 */
class LuckyMoneyBean
