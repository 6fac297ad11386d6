// Stands in for the host platform's UI model builder: the control handles a shortcut of the client.
package com.jetbrains.rd.ui.bedsl

import com.intellij.openapi.actionSystem.ShortcutSet
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime

fun <T : BeControl> T.withCustomShortcut(lifetime: Lifetime, shortcut: ShortcutSet, consume: Boolean, action: () -> Unit): T = apply {
  val entry = shortcut to action
  customShortcuts += entry
  lifetime.onTermination { customShortcuts -= entry }
}
