// Stand-in for the host platform's ancestor listener that ignores what it is not told to handle.
package com.intellij.ui

import javax.swing.event.AncestorEvent
import javax.swing.event.AncestorListener

abstract class AncestorListenerAdapter : AncestorListener {
  override fun ancestorAdded(event: AncestorEvent?) {}
  override fun ancestorRemoved(event: AncestorEvent?) {}
  override fun ancestorMoved(event: AncestorEvent?) {}
}
