// Stand-in for the host platform's protocol model of an invoked crumb action.
package com.jetbrains.rd.ide.model

data class CrumbActionEvent(val id: Int, val command: String?, val time: Long, val modifiers: Int)
