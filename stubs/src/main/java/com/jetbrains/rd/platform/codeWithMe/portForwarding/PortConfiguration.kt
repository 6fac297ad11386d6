// Stand-in for the host platform's configuration of a forwarded port: a TCP forwarding or an exposed URL.
package com.jetbrains.rd.platform.codeWithMe.portForwarding

sealed class PortConfiguration {
  open class TcpForwarding(val type: PortType) : PortConfiguration()

  class UrlExposure(val exposedUrl: String) : PortConfiguration()
}

enum class PortType {
  FORWARDED, REVERSED, PER_CLIENT_FORWARDED, PER_CLIENT_REVERSED
}

fun isExposedPort(configuration: PortConfiguration): Boolean = configuration is PortConfiguration.UrlExposure

fun isPerClientReversedForwardedPort(configuration: PortConfiguration): Boolean =
  configuration is PortConfiguration.TcpForwarding && configuration.type == PortType.PER_CLIENT_REVERSED

fun isGlobalForwardedPort(configuration: PortConfiguration): Boolean =
  configuration is PortConfiguration.TcpForwarding && configuration.type == PortType.FORWARDED

fun isPerClientDirectForwardedPort(configuration: PortConfiguration): Boolean =
  configuration is PortConfiguration.TcpForwarding && configuration.type == PortType.PER_CLIENT_FORWARDED
