package com.evroren.prompter.bean

/** A remote-control command: code [c] with an optional parameter [p] (JSON keys c, p). */
data class CmdItem(val c: String, val p: String?)
