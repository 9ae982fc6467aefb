package com.evroren.prompter.interf

/** Lets the remoter stop the hosted AI fragment. */
interface AiControlInterface {
    fun stopAi()
}
