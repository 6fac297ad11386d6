// Stands in for the host platform's protocol model RdPopupMenuModelItem.
package com.jetbrains.ide.model.popups

import com.jetbrains.ide.model.uiautomation.RichTextModel
import com.jetbrains.rd.ide.model.IconModel

data class RdPopupMenuModelItem(
  val id: Int,
  val icon: IconModel?,
  val secondaryIcon: IconModel?,
  val text: RichTextModel,
  val shortcut: RichTextModel?,
  val actionId: String?,
  val description: String?,
  val tooltip: String?,
  val isSeparator: Boolean,
  val isEnabled: Boolean,
  val hasSubmenu: Boolean,
  val isChecked: Boolean,
  val children: List<RdPopupMenuModelItem>,
  val kind: RdPopupMenuItemKind,
  val priority: RdPopupMenuItemPriority?,
  val customizableProperties: RdCustomizableIntentionActionProperties?,
)
