/*
 * Status callbacks, plus two commands that each carry a result string, from the AI side.
 */
package com.evroren.prompter.interf

/** Callbacks from the AI fragment to the remoter that hosts it. */
interface RemoterInterface {
    fun onAiStarted()
    fun onAiStopped()
    fun onAiStart()
    fun onAiEnd()
    fun sendFsCommand(res: String)
    fun sendPsCommand(res: String)
}
