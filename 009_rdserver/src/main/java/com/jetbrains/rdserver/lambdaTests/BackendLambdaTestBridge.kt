/*
 * Backend side of the lambda test bridge: a protocol-event sync request goes to the test host of
 * every remote client session.
 */
package com.jetbrains.rdserver.lambdaTests

import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.remoteDev.tests.LambdaTestBridge
import com.intellij.util.application
import org.jetbrains.annotations.ApiStatus

@ApiStatus.Internal
class BackendLambdaTestBridge : LambdaTestBridge {
  override suspend fun syncProtocolEvents() {
    ClientSessionsUtil.forEachSessionSuspending(application, ClientKind.REMOTE) {
      // The host is looked up per session, so each remote client syncs through its own host.
      BackendLambdaTestHost.getInstance(it).syncProtocolEvents()
    }
  }
}
