// Stands in for the host platform's protocol model of UI interactions shown on the client.
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.ide.model.BeActionMenu
import com.jetbrains.rd.util.reactive.Property

class UiAutomationInteractionModel {
  val contextMenu: Property<BeActionMenu?> = Property(null)
}
