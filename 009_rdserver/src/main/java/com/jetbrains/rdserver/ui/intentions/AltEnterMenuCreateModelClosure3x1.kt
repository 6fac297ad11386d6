package com.jetbrains.rdserver.ui.intentions

import com.jetbrains.rd.util.lifetime.Lifetime

/** Runs the menu item the frontend chose. */
internal class AltEnterMenuCreateModelClosure3x1(private val menu: AltEnterMenu) : suspend (Lifetime, Int) -> Boolean {
  /**
   * Returns what the menu answers for the chosen item id, under the call's lifetime.
   */
  override suspend fun invoke(lifetime: Lifetime, itemId: Int): Boolean = menu.executeItem(lifetime, itemId)
}
