// Stand-in for the host platform's queue that merges equal updates and runs them later on the UI thread.
package com.intellij.util.ui.update

import javax.swing.JComponent
import javax.swing.SwingUtilities
import javax.swing.Timer

/** Updates are run [mergingTimeSpan] ms after the first one queued (at once on the UI thread when 0). */
open class MergingUpdateQueue(val name: String, var mergingTimeSpan: Int, isActive: Boolean, modalityStateComponent: JComponent?) {
  constructor(name: String) : this(name, 0, true, null)

  /**
   * isActive and modalityStateComponent are ignored, so updates run even when the platform's queue
   * would hold them.
   */
  private val pending = LinkedHashSet<Update>()

  fun queue(update: Update) {
    val first = synchronized(pending) {
      pending.removeIf { update.canEat(it) }
      pending.isEmpty().also { pending.add(update) }
    }
    if (!first) return
    if (mergingTimeSpan <= 0) SwingUtilities.invokeLater { flush() }
    else Timer(mergingTimeSpan) { flush() }.apply { isRepeats = false }.start()
  }

  fun flush() {
    val updates = synchronized(pending) { pending.toList().also { pending.clear() } }
    updates.forEach { it.run() }
  }

  companion object {
    /** Runs the updates whatever component is showing. */
    @JvmField
    val ANY_COMPONENT: JComponent = object : JComponent() {}
  }
}
