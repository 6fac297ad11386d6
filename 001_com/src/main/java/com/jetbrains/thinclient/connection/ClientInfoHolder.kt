package com.jetbrains.thinclient.connection

import java.net.InetAddress

object ClientInfoHolder {
  /**
   * Resolves the local host on each call and can throw UnknownHostException.
   */
  fun hostName(): String = InetAddress.getLocalHost().hostName
}
