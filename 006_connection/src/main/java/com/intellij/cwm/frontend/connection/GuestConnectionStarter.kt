/*
 * Starts a guest connection in one of three ways, each handing a transport-specific block to the
 * inherited connect function and returning its ConnectionStarter: QUIC connection info with a host
 * peer-to-peer endpoint, host TURN and client endpoint strings, or relay data. Lifetime and TLS
 * data go to every block unchanged.
 */
package com.intellij.cwm.frontend.connection

import com.intellij.platform.split.connection.transport.security.tls.TlsData
import com.intellij.platform.split.connection.network.quic.QuicConnectionInfo
import com.jetbrains.codeWithMe.connection.RelayData
import com.jetbrains.codeWithMe.connection.QuicEndpoint
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.lifecycle.connection.ConnectionStarter

import org.jetbrains.annotations.ApiStatus

@ApiStatus.Internal
@ApiStatus.Experimental
public class GuestConnectionStarter : ConnectionStarter() {

  public suspend fun connectWithQuicInfo(
    lifetime: Lifetime,
    clientQuicConnectionInfo: QuicConnectionInfo?,
    hostPeer2PeerQuicEndpoint: QuicEndpoint?,
    tlsData: TlsData,
  ): ConnectionStarter = connect {
    connectWithQuicInfoBlock(clientQuicConnectionInfo, hostPeer2PeerQuicEndpoint, lifetime, tlsData)
  }

  public suspend fun connectWithAddresses(
    lifetime: Lifetime,
    hostTurnQuicAddress: String?,
    clientQuicEndpoint: String?,
    tlsData: TlsData,
  ): ConnectionStarter = connect {
    // The block takes lifetime second, after the host address, unlike this method's parameter
    // order.
    connectWithAddressesBlock(hostTurnQuicAddress, lifetime, clientQuicEndpoint, tlsData)
  }

  public suspend fun connectWithRelay(
    lifetime: Lifetime,
    relayData: RelayData?,
    tlsData: TlsData,
  ): ConnectionStarter = connect {
    connectWithRelayBlock(relayData, lifetime, tlsData)
  }
}
