// Stand-in for the host platform's progress indicator of a task.
package com.intellij.openapi.progress

interface ProgressIndicator {
  val isCanceled: Boolean
}
