/*
 * Declares a ConnectionControl contract exposing three ConnectionValue properties and setters for
 * idle, connect and read timeouts.
 */
package com.jetbrains.rdserver.connection.timing

import com.intellij.platform.split.connection.control.api.ConnectionControl
import com.intellij.platform.split.connection.control.api.ConnectionValue

interface TimingControl : ConnectionControl {
    val session: ConnectionValue
    val state: ConnectionValue
    val config: ConnectionValue

    /**
     * Each duration is a bare Long; this interface fixes no unit or range.
     */
    fun setIdleTimeout(duration: Long)
    fun setConnectTimeout(duration: Long)
    fun setReadTimeout(duration: Long)
}
