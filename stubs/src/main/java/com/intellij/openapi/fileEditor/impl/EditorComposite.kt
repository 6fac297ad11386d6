// Stand-in for the host platform's set of editors of one file: available once they are all created.
package com.intellij.openapi.fileEditor.impl

import kotlinx.coroutines.CompletableDeferred

class EditorComposite {
  private val available = CompletableDeferred<Unit>()

  fun markAvailable() {
    available.complete(Unit)
  }

  suspend fun waitForAvailable() {
    available.await()
  }
}
