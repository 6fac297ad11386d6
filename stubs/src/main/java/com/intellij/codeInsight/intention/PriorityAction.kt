// Stands in for the host platform's intention with a priority in the menu.
package com.intellij.codeInsight.intention

interface PriorityAction {
  val priority: Priority

  enum class Priority { TOP, HIGH, NORMAL, LOW, BOTTOM }
}
