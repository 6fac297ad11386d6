// Stand-in for the host platform's delete handler of a view's selection.
package com.intellij.ide

import com.intellij.openapi.actionSystem.DataContext

interface DeleteProvider {
  /**
   * Empty defaults here; the platform's interface leaves these abstract.
   */
  fun deleteElement(dataContext: DataContext) {}
  fun canDeleteElement(dataContext: DataContext): Boolean = false
}
