// Stand-in for the host platform's copy handler of a view's selection.
package com.intellij.ide

import com.intellij.openapi.actionSystem.DataContext

interface CopyProvider {
  /**
   * Empty defaults here; the platform's interface leaves these abstract.
   */
  fun performCopy(dataContext: DataContext) {}
  fun isCopyEnabled(dataContext: DataContext): Boolean = false
}
