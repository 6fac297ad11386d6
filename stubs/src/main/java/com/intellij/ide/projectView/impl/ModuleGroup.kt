// Stand-in for the host platform's group of modules shown in the project view.
package com.intellij.ide.projectView.impl

import com.intellij.openapi.actionSystem.DataKey

class ModuleGroup(val groupPath: List<String>) {
  companion object {
    @JvmField
    val ARRAY_DATA_KEY: DataKey<Array<ModuleGroup>> = DataKey.create("moduleGroup.array.key")
  }
}
