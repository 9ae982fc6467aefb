package com.evroren.prompter.bean

/** Parameters of a flash message: text, duration in ms, text colour and font size. */
data class FlashPara(val text: String?, val du: Int?, val co: Int?, val fs: Int?)
