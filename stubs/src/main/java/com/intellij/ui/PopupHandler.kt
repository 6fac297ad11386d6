// Stand-in for the host platform's context menus: the menu of a registered action group.
package com.intellij.ui

import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnActionEvent
import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import javax.swing.JComponent
import javax.swing.JMenuItem
import javax.swing.JPopupMenu

object PopupHandler {
  /** Shows, on a popup trigger, a menu with the action registered under the id. */
  @JvmStatic
  fun installPopupMenu(component: JComponent, groupId: String, place: String) {
    component.addMouseListener(object : MouseAdapter() {
      override fun mousePressed(e: MouseEvent) = show(e)
      override fun mouseReleased(e: MouseEvent) = show(e)

      private fun show(e: MouseEvent) {
        if (!e.isPopupTrigger) return
        val action = ActionManager.getInstance().getAction(groupId) ?: return
        JPopupMenu().apply {
          // One item runs the whole group; the platform's menu lists its actions.
          add(JMenuItem(groupId).apply { addActionListener { action.actionPerformed(AnActionEvent()) } })
        }.show(component, e.x, e.y)
      }
    })
  }
}
