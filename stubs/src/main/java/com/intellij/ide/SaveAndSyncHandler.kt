// Stand-in for the host platform's saving and refreshing of documents and settings.
package com.intellij.ide

abstract class SaveAndSyncHandler {
  class SaveTask(val forceSavingAllSettings: Boolean = false)
}
