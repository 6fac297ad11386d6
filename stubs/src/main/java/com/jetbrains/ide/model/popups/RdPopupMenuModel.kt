// Stands in for the host platform's protocol model RdPopupMenuModel: a popup menu shown on the frontend.
package com.jetbrains.ide.model.popups

import com.jetbrains.rd.framework.RdCall
import com.jetbrains.rd.util.reactive.Property

class RdPopupMenuModel(val header: List<String>, val windowContext: RdDefaultPopupWindowContext, val title: String?,
                      val isSpeedSearchEnabled: Boolean, val isCloseOnExecute: Boolean) {
  val items: Property<RdPopupMenuModelItems?> = Property(null)
  val executeItem: RdCall<Int, Boolean> = RdCall()
  val previewItem: RdCall<Int, RdIntentionPreviewInfo?> = RdCall()
  val expandSubmenu: Property<RdExpandSubmenuRequest?> = Property(null)
  val isPrepared: Property<Boolean> = Property(false)
}
