// Stands in for the host platform's manager of editor hints: it counts the hints it shows.
package com.intellij.codeInsight.hint

class HintManager {
  @Volatile
  var shownHints: Int = 0

  fun hideAllHints() {
    shownHints = 0
  }

  companion object {
    private val instance = HintManager()

    @JvmStatic
    fun getInstance(): HintManager = instance
  }
}
