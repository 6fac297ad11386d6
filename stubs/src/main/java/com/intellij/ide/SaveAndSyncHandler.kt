// Stand-in for the host platform's handler that saves documents and refreshes files from disk.
package com.intellij.ide

open class SaveAndSyncHandler {
  @Volatile
  var refreshRequests: Int = 0
    private set

  /**
   * Only counted here; no files are refreshed.
   */
  fun scheduleRefresh() {
    refreshRequests++
  }

  class SaveTask(val forceSavingAllSettings: Boolean = false)

  companion object {
    @JvmStatic
    fun getInstance(): SaveAndSyncHandler = com.intellij.util.application.getService(SaveAndSyncHandler::class.java)
  }
}
