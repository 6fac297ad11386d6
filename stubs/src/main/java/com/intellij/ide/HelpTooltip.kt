// Stand-in for the host platform's rich tooltip: the stand-in shows its description as the plain tooltip.
package com.intellij.ide

import javax.swing.JComponent

class HelpTooltip {
  private var description: String? = null

  fun setDescription(description: String?): HelpTooltip = also { this.description = description }

  fun installOn(component: JComponent) {
    component.toolTipText = description
  }

  companion object {
    @JvmStatic
    fun dispose(component: JComponent) {
      component.toolTipText = null
    }

    /**
     * Empty here; the platform's hides a shown tooltip.
     */
    @JvmStatic
    fun hide(component: JComponent) {}
  }
}
