// Stand-in for the host platform's listener told before a save or a refresh.
package com.intellij.ide

interface SaveAndSyncHandlerListener {
  fun beforeRefresh() {}
  fun beforeSave(task: SaveAndSyncHandler.SaveTask, forceExecuteImmediately: Boolean) {}
}
