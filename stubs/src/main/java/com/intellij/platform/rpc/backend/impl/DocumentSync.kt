// Stand-in for the host platform's wait for the frontend's document changes before a backend call runs.
package com.intellij.platform.rpc.backend.impl

interface DocumentSync {
  suspend fun awaitDocumentSync()
}
