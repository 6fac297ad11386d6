// Stands in for the host platform's protocol model RdPopupSubmenuModel: a submenu of a popup menu.
package com.jetbrains.ide.model.popups

import com.jetbrains.rd.framework.RdCall
import com.jetbrains.rd.util.reactive.Property

class RdPopupSubmenuModel(val title: String?, val isSpeedSearchEnabled: Boolean, val isCloseOnExecute: Boolean) {
  val items: Property<RdPopupMenuModelItems?> = Property(null)
  val executeItem: RdCall<Int, Boolean> = RdCall()
  val isPrepared: Property<Boolean> = Property(false)
}
