// Stands in for the host platform's indexing state of a project: while it indexes, only dumb-aware actions run.
package com.intellij.openapi.project

class DumbService(val project: Project) {
  @Volatile
  var isDumb: Boolean = false

  fun isUsableInCurrentContext(action: Any?): Boolean = !isDumb || action is DumbAware

  companion object {
    @JvmStatic
    fun getInstance(project: Project): DumbService = project.getService(DumbService::class.java)
  }
}
