// Stand-in for the host platform's UI form panel: rows one under another; its cells are kept for validation and apply.
package com.intellij.ui.dsl.builder

import javax.swing.BoxLayout
import javax.swing.JLabel
import javax.swing.JPanel

open class Panel internal constructor(val container: JPanel, internal val cells: MutableList<Cell<*>>) {
  init {
    container.layout = BoxLayout(container, BoxLayout.Y_AXIS)
  }

  fun row(label: String? = null, init: Row.() -> Unit): Row = Row(this).also { row ->
    label?.let { row.add(JLabel(it)) }
    row.init()
    container.add(row.container)
  }

  fun panel(init: Panel.() -> Unit): Panel = Panel(JPanel(), cells).also { it.init(); container.add(it.container) }

  /**
   * Spacing is ignored here; the platform applies it to the block.
   */
  fun customizeSpacingConfiguration(spacing: SpacingConfiguration, init: Panel.() -> Unit) {
    init()
  }

  fun buttonsGroup(title: String? = null, init: Panel.() -> Unit): ButtonsGroup =
    ButtonsGroup(JPanel(), cells).also { group ->
      title?.takeIf { it.isNotEmpty() }?.let { group.container.add(JLabel(it)) }
      group.init()
      container.add(group.container)
    }
}
