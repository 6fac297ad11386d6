// Stand-in for the host platform's usage statistics of session lifecycles: the reported events are kept in order.
package com.jetbrains.rd.platform.codeWithMe.statistics

import java.util.concurrent.CopyOnWriteArrayList

object CodeWithMeLifecycleUsagesCollector {
  object CodeWithMeLifecycleLogger {
    val events: MutableList<List<Any?>> = CopyOnWriteArrayList()

    fun onConnectionFailed(productCode: String, pingDirect: Int, pingUiThread: Int) {
      events += listOf("connectionFailed", productCode, pingDirect, pingUiThread)
    }

    fun onReconnectionSucceeded(clientId: String, isController: Boolean, productCode: String, pingDirect: Int, pingUiThread: Int,
                                durationMs: Long, clientKind: String, linkFlowType: String) {
      events += listOf("reconnectionSucceeded", clientId, isController, productCode, pingDirect, pingUiThread, durationMs, clientKind, linkFlowType)
    }
  }
}
