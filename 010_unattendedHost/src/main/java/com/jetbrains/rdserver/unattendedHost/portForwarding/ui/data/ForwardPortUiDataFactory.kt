package com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data

import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.util.lifetime.Lifetime

object ForwardPortUiDataFactory {
  /** A row for a port that the host reported; the row lets the port go when the lifetime ends. */
  fun createUiDataFromForwardedPort(lifetime: Lifetime, port: ForwardedPort): ForwardedPortUiData {
    // Only URL exposures have a local value, their URL; every other port gets an empty one.
    val localPort = (port.configuration as? PortConfiguration.UrlExposure)?.exposedUrl ?: ""
    val data = ForwardedPortUiData(port, port.targetPortNumber.toString(), localPort)
    // Once the lifetime ends, the row keeps its texts but has no port.
    lifetime.onTermination { data.forwardedPortProperty.set(null) }
    return data
  }
}
