/*
 * Suspending function that takes a CoroutineScope and returns only once the given composite's
 * waitForAvailable call returns.
 */
package com.jetbrains.thinclient.fileEditors

import com.intellij.openapi.fileEditor.impl.EditorComposite
import kotlinx.coroutines.CoroutineScope

internal class ThinClientTabIconHolderIconProcessingWaitingClosure1x1(private val composite: EditorComposite) : suspend (CoroutineScope) -> Unit {
  /**
   * The scope argument is ignored; all waiting happens inside the composite.
   */
  override suspend operator fun invoke(scope: CoroutineScope) {
    composite.waitForAvailable()
  }
}
