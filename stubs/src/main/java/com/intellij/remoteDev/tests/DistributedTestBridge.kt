// Stand-in for the host platform's bridge that tests use to wait for the protocol's events.
package com.intellij.remoteDev.tests

interface DistributedTestBridge {
  suspend fun syncProtocolEvents()
}
