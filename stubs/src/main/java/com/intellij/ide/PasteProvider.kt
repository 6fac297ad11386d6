// Stand-in for the host platform's paste handler of a view's selection.
package com.intellij.ide

import com.intellij.openapi.actionSystem.DataContext

interface PasteProvider {
  /**
   * Empty defaults here; the platform's interface leaves these abstract.
   */
  fun performPaste(dataContext: DataContext) {}
  fun isPasteEnabled(dataContext: DataContext): Boolean = false
}
