// Stands in for the host platform's machine id: a name-based UUID of the salt and the host name.
package com.intellij.internal.statistic.eventLog.fus

import java.net.InetAddress
import java.util.UUID

object MachineIdManager {
  fun getAnonymizedMachineId(salt: String): String? =
    runCatching { InetAddress.getLocalHost().hostName }.getOrNull()
      ?.let { UUID.nameUUIDFromBytes((salt + it).toByteArray()).toString() }
}
