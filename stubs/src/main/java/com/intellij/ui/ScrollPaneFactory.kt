// Stand-in for the host platform's scroll panes.
package com.intellij.ui

import java.awt.Component
import javax.swing.BorderFactory
import javax.swing.JScrollPane

object ScrollPaneFactory {
  @JvmStatic
  fun createScrollPane(view: Component): JScrollPane = JScrollPane(view)

  @JvmStatic
  fun createScrollPane(view: Component, withoutBorder: Boolean): JScrollPane =
    JScrollPane(view).also { if (withoutBorder) it.border = BorderFactory.createEmptyBorder() }
}
