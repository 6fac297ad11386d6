// Stand-in for the host platform's cut handler of a view's selection.
package com.intellij.ide

import com.intellij.openapi.actionSystem.DataContext

interface CutProvider {
  /**
   * Empty defaults here; the platform's interface leaves these abstract.
   */
  fun performCut(dataContext: DataContext) {}
  fun isCutEnabled(dataContext: DataContext): Boolean = false
}
