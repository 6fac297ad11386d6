// Stand-in for the host platform's panel that shows it is loading until its content arrives.
package com.intellij.ui.components

import com.intellij.openapi.Disposable
import java.awt.BorderLayout
import java.awt.LayoutManager
import javax.swing.JLabel
import javax.swing.JPanel

class JBLoadingPanel(layout: LayoutManager, parent: Disposable) : JPanel(BorderLayout()) {
  val contentPanel: JPanel = JPanel(layout)
  private val loadingLabel = JLabel("Loading…", JLabel.CENTER)

  val isLoading: Boolean get() = loadingLabel.parent != null

  init {
    super.add(contentPanel, BorderLayout.CENTER)
  }

  fun startLoading() {
    super.add(loadingLabel, BorderLayout.NORTH)
    revalidate()
  }

  fun stopLoading() {
    remove(loadingLabel)
    revalidate()
  }

  override fun add(comp: java.awt.Component, constraints: Any?) {
    contentPanel.add(comp, constraints)
  }
}
