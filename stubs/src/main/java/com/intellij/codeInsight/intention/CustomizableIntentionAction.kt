// Stands in for the host platform's intention whose menu item shows as it says.
package com.intellij.codeInsight.intention

interface CustomizableIntentionAction : IntentionAction {
  val isShowIcon: Boolean
  val isSelectable: Boolean
  val isShowSubmenu: Boolean
  val tooltipText: String?
}
