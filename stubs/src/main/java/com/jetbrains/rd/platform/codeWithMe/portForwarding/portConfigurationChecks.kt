// Stand-in for the host platform's checks of a port configuration, in their extension form.
package com.jetbrains.rd.platform.codeWithMe.portForwarding

fun PortConfiguration.isExposedPort(): Boolean = isExposedPort(this)

fun PortConfiguration.isGlobalForwardedPort(): Boolean = isGlobalForwardedPort(this)

fun PortConfiguration.isPerClientReversedForwardedPort(): Boolean = isPerClientReversedForwardedPort(this)
