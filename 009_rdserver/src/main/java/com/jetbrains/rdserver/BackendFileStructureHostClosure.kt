/*
 * Wraps the host as a suspend callable that binds the host with its model when invoked.
 */
package com.jetbrains.rdserver

import kotlinx.coroutines.CoroutineScope

internal class BackendFileStructureHostClosure(
  private val host: BackendFileStructureHost,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    host.bindWithModel()
  }
}
