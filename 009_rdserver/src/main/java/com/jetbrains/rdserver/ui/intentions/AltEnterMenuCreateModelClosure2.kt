package com.jetbrains.rdserver.ui.intentions

import com.jetbrains.ide.model.popups.RdIntentionPreviewInfo
import com.jetbrains.rd.util.lifetime.Lifetime

/** Previews the menu item the frontend points at. */
internal class AltEnterMenuCreateModelClosure2(private val menu: AltEnterMenu) : suspend (Lifetime, Int) -> RdIntentionPreviewInfo? {
  /**
   * A null from the menu goes to the frontend as no preview for that item.
   */
  override suspend fun invoke(lifetime: Lifetime, itemId: Int): RdIntentionPreviewInfo? = menu.previewItem(lifetime, itemId)
}
