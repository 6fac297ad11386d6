package com.jetbrains.codeWithMe.model

/** The frontend's model of a paused debug session's suspend context. */
data class SuspendContextModel(val sessionId: Long, val activeThreadName: String?)
