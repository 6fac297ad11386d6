// Stand-in for the host platform's tree helpers: speed search selects the first node whose text starts with the typed keys.
package com.intellij.ui

import java.awt.event.KeyAdapter
import java.awt.event.KeyEvent
import javax.swing.JTree
import javax.swing.text.Position

class TreeUIHelper {
  fun installTreeSpeedSearch(tree: JTree) {
    tree.addKeyListener(object : KeyAdapter() {
      override fun keyTyped(e: KeyEvent) {
        // Each key searches alone; the platform's speed search accumulates typed text.
        val path = tree.getNextMatch(e.keyChar.toString(), maxOf(tree.leadSelectionRow, 0), Position.Bias.Forward)
        if (path != null) tree.selectionPath = path
      }
    })
  }

  companion object {
    private val instance = TreeUIHelper()

    @JvmStatic
    fun getInstance(): TreeUIHelper = instance
  }
}
