/*
 * Two calls with no result, which switch AI on and off.
 */
package com.evroren.prompter.interf

/** Lets the remoter start and stop the hosted AI fragment. */
interface AiControlInterface {
    fun startAi()
    fun stopAi()
}
