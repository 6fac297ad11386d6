// Stands in for the host platform's intentions found at the caret, by kind.
package com.intellij.codeInsight.intention.impl

import javax.swing.Icon

class CachedIntentions {
  val errorFixes: MutableSet<IntentionActionWithTextCaching> = linkedSetOf()
  val inspectionFixes: MutableSet<IntentionActionWithTextCaching> = linkedSetOf()
  val intentions: MutableSet<IntentionActionWithTextCaching> = linkedSetOf()
  val gutters: MutableSet<IntentionActionWithTextCaching> = linkedSetOf()
  val notifications: MutableSet<IntentionActionWithTextCaching> = linkedSetOf()
  private val icons = HashMap<IntentionActionWithTextCaching, Icon>()

  val allActions: List<IntentionActionWithTextCaching>
    get() = (errorFixes + inspectionFixes + intentions + gutters + notifications).toList()

  fun setIcon(action: IntentionActionWithTextCaching, icon: Icon) {
    icons[action] = icon
  }

  fun getIcon(action: IntentionActionWithTextCaching): Icon? = icons[action]
}
