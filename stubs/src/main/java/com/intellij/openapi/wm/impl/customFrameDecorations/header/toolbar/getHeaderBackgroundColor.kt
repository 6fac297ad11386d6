// Stand-in for the host platform's background of main-toolbar widgets by their pop state: none unless hovered or pushed.
package com.intellij.openapi.wm.impl.customFrameDecorations.header.toolbar

import com.intellij.openapi.actionSystem.ActionButtonComponent
import java.awt.Color
import javax.swing.JComponent
import javax.swing.UIManager

fun getHeaderBackgroundColor(component: JComponent, state: Int): Color? = when (state) {
  ActionButtonComponent.NORMAL -> null
  else -> UIManager.getColor("Button.select") ?: component.background
}
