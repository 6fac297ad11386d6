// Stand-in for the host platform's progress manager: runs a task, then tells it that it finished.
package com.intellij.openapi.progress

open class ProgressManager {
  /**
   * The task runs on the calling thread and is never cancelled, while the platform runs a
   * backgroundable task on another thread.
   */
  fun run(task: Task) {
    try {
      task.run(object : ProgressIndicator {
        override val isCanceled: Boolean get() = false
      })
    }
    finally {
      task.onFinished()
    }
  }

  companion object {
    private val instance = ProgressManager()

    @JvmStatic
    fun getInstance(): ProgressManager = instance
  }
}
