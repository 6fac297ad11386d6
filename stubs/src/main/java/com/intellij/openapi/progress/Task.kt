// Stand-in for the host platform's task run with a progress indicator.
package com.intellij.openapi.progress

import com.intellij.openapi.project.Project

abstract class Task(val project: Project?, val title: String) {
  abstract fun run(indicator: ProgressIndicator)

  open fun onFinished() {}

  abstract class Backgroundable(project: Project?, title: String, val canBeCancelled: Boolean) : Task(project, title)
}
