// Stands in for the host platform's protocol model RdExpandSubmenuRequest: the frontend asks for the items of a submenu.
package com.jetbrains.ide.model.popups

import com.jetbrains.rd.util.reactive.Property

class RdExpandSubmenuRequest(val expandedItem: Int) {
  val submenu: Property<RdPopupSubmenuModel?> = Property(null)
}
