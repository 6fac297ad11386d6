// Stand-in for the host platform's protocol model of a shared project: a close request is marked for the backend.
package com.jetbrains.rd.ide.model

class RdCodeWithMeProject(val id: Int, val name: String) {
  @Volatile
  var closeRequested: Boolean = false
    private set

  fun requestClose() {
    closeRequested = true
  }
}
