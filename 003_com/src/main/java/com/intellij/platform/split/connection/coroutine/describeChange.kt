package com.intellij.platform.split.connection.coroutine

/** A log line for a change of a connection state. */
fun describeChange(old: Any?, new: Any?): String = "connection state: $old -> $new"

/**
 * Lets internal callers reach the manager log's logger through a call.
 */
internal fun ManagerLog.getLogger() = logger
