package com.jetbrains.rdserver.ui

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.editor.impl.EditorComponentImpl
import com.intellij.ui.awt.RelativePoint
import com.jetbrains.rd.ide.model.BePopupPosition
import com.jetbrains.rd.ide.model.BePopupPositionContext
import com.jetbrains.rd.ide.model.BePopupPositionEditorContext
import com.jetbrains.rd.ide.model.BePopupPositionPointContext
import com.jetbrains.rdserver.editors.BackendEditorHost
import javax.swing.SwingUtilities

/** Tells the frontend where a popup shows: at the caret of an editor it has, else at the point in its window. */
object BeBackendContextProvider {
  fun getPointContext(session: ClientAppSession, point: RelativePoint, position: BePopupPosition?): BePopupPositionContext? {
    // Without a component there is no context to send.
    val component = point.originalComponent ?: return null
    if (component is EditorComponentImpl) {
      // An editor this session doesn't know falls through to a plain point.
      BackendEditorHost.textControlIdForSession(component.editor, session)?.let { return BePopupPositionEditorContext(it, position) }
    }
    val window = SwingUtilities.getWindowAncestor(component)
    // A point at (5, 5) in a component at (100, 40) of its window becomes (105, 45). Without a
    // window it stays relative to the component.
    val inWindow = if (window == null) point.originalPoint else SwingUtilities.convertPoint(component, point.originalPoint, window)
    return BePopupPositionPointContext(inWindow.x, inWindow.y, position)
  }
}
