/*
 * Builds a Swing list model from the text drawn while the host repaints once. The constructor
 * registers a renderer listener under a fresh lifetime and requests a repaint. It ends that
 * lifetime in the repaint callback, so later drawing adds nothing.
 */
package com.jetbrains.thinclient.lux.actions

import com.jetbrains.rd.ide.model.LxDrawOperation
import com.jetbrains.rd.ide.model.LxDrawTextCommand
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder
import com.jetbrains.thinclient.lux.rendering.LuxRendererListener

import javax.swing.AbstractListModel

class LuxInspectorDialogCreateTextListClosure1x1x1x1 internal constructor(holder: LuxFrontendComponentHolder) : AbstractListModel<String>() {
  override fun getSize(): Int {
    return allText.size
  }

  override fun getElementAt(index: Int): String {
    return allText[index]
  }

  /**
   * Keeps draw order and duplicate strings; only trimmed, non-empty text from text draw commands
   * is stored.
   */
  private val allText = mutableListOf<String>()

  init {
    val listener = object : LuxRendererListener {
      override fun afterDrawOperationAppliedOnBuffer(operation: LxDrawOperation) {
        if (operation.command !is LxDrawTextCommand) {
          return
        }
        val text = (operation.command as LxDrawTextCommand).text.trim()
        if (text.isEmpty()) {
          return
        }
        allText.add(text)

        // Reports exactly one appended row at the new last index, e.g. indices 2 to 2 after the
        // third string.
        fireIntervalAdded(
          this@LuxInspectorDialogCreateTextListClosure1x1x1x1,
          allText.size - 1,
          allText.size - 1,
        )
      }
    }
    val def = LifetimeDefinition()
    holder.panel.addRendererListener(def, listener)
    // Collect the text drawn during one full repaint, then stop listening
    holder.panel.forceHostToRepaint {
      def.terminate()
    }
  }
}
