/*
 * Turns a Swing action invocation into a CrumbActionEvent that carries the event id, command and
 * modifiers, then starts the crumb action's actionExecute call with it under the lifetime of the
 * crumb's project.
 */
package com.jetbrains.thinclient.editors.breadcrumbs

import com.jetbrains.rd.ide.model.CrumbAction
import com.jetbrains.rd.ide.model.CrumbActionEvent
import com.jetbrains.rd.platform.util.getLifetime
import java.awt.event.ActionEvent
import javax.swing.AbstractAction

/**
 * Context action of a crumb that forwards its invocation to the backend.
 */
class ThinClientBreadcrumbsCollectorRdCrumbGetContextActionsClosure1x1 internal constructor(private val action: CrumbAction,
                                                                                           private val crumb: ThinClientBreadcrumbsCollector.RdCrumb,
                                                                                           name: String) : AbstractAction(name) {
  override fun actionPerformed(e: ActionEvent?) {
    // A null event starts nothing, since its id, command and modifiers are needed to build the
    // CrumbActionEvent.
    if (e == null) return
    action.actionExecute.start(crumb.project.getLifetime(), CrumbActionEvent(e.id, e.actionCommand, 0L, e.modifiers))
  }
}
