/*
 * Syncs distributed-test protocol events on the backend by delegating to the test host of each
 * remote client session.
 */
package com.jetbrains.rdserver.distributedTests

import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.remoteDev.tests.DistributedTestBridge
import com.intellij.util.application

import org.jetbrains.annotations.ApiStatus

@ApiStatus.Internal
class BackendDistributedTestBridge : DistributedTestBridge {
  override suspend fun syncProtocolEvents() {
    // Sessions of other client kinds are not visited.
    ClientSessionsUtil.forEachSessionSuspending(application, ClientKind.REMOTE) {
      BackendDistributedTestHost.getInstance(it).syncProtocolEvents()
    }
  }
}
