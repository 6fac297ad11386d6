// Stands in for the host platform's marks on components about how they are shown to a client, kept as client properties.
package com.intellij.ui

import com.intellij.openapi.editor.impl.EditorImpl
import javax.swing.JComponent

object RemoteTransferUIManager {
  const val FORBID_BE_CONTROLIZATION: String = "RemoteTransferUIManager.forbidBeControlization"
  const val WELL_BE_CONTROLIZABLE: String = "RemoteTransferUIManager.wellBeControlizable"
  const val PAINTED_QUICKLY: String = "RemoteTransferUIManager.paintedQuickly"

  @JvmStatic
  fun isBeControlizationForbiddenInLux(component: JComponent): Boolean = component.getClientProperty(FORBID_BE_CONTROLIZATION) == true

  @JvmStatic
  fun isBeControlizationForbiddenInLux(editor: EditorImpl): Boolean = isBeControlizationForbiddenInLux(editor.component)

  @JvmStatic
  fun isWellBeControlizable(component: JComponent): Boolean = component.getClientProperty(WELL_BE_CONTROLIZABLE) == true

  @JvmStatic
  fun isPaintedQuickly(component: JComponent): Boolean = component.getClientProperty(PAINTED_QUICKLY) == true
}
