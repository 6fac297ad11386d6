package com.jetbrains.thinclient.fileEditors

import com.intellij.openapi.fileEditor.impl.EditorComposite
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Shows a spinner on a file's tab when its editors take longer than [delayFromRegistry] ms to become available. */
class ThinClientTabIconHolder(private val scope: CoroutineScope, val delayFromRegistry: Long) {
  @Volatile
  var loading: Boolean = false
    private set

  fun setLoadingSpinner() {
    loading = true
  }

  /**
   * A child job waits for the spinner delay while the parent waits for the composite's editors.
   */
  fun waitForEditors(composite: EditorComposite): Job = scope.launch {
    val loadingSpinnerWaiting = launch {
      ThinClientTabIconHolderLoadingSpinnerWaitingClosure1x1(this@ThinClientTabIconHolder)(this)
      ThinClientTabIconHolderClosure1x1x1(this@ThinClientTabIconHolder)()
    }
    ThinClientTabIconHolderIconProcessingWaitingClosure1x1(composite)(this)
    ThinClientTabIconHolderClosure1x1x2(loadingSpinnerWaiting)()
    // Cleared once the editors are ready, whether or not the spinner was ever shown.
    loading = false
  }
}
