// Stand-in for the host platform's queue that merges equal updates and runs them later on the UI thread.
package com.intellij.util.ui.update

import javax.swing.SwingUtilities

open class MergingUpdateQueue(val name: String) {
  private val pending = LinkedHashSet<Update>()

  fun queue(update: Update) {
    val first = synchronized(pending) { pending.isEmpty().also { pending.add(update) } }
    if (first) SwingUtilities.invokeLater { flush() }
  }

  fun flush() {
    val updates = synchronized(pending) { pending.toList().also { pending.clear() } }
    updates.forEach { it.run() }
  }
}
