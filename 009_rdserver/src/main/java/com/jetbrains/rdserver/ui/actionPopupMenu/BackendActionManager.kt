package com.jetbrains.rdserver.ui.actionPopupMenu

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.actionSystem.ex.ActionManagerEx
import com.intellij.openapi.application.EDT
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.BePopupPositionPointContext
import com.jetbrains.rdserver.actions.BackendActionConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.awt.Component
import javax.swing.JPopupMenu

/** The backend's action manager: a context menu opened for a client is published to that client instead of shown on the host. */
class BackendActionManager(private val scope: CoroutineScope) : ActionManagerEx() {
  /**
   * Each call makes a new menu that Swing never shows itself.
   */
  fun createActionPopupMenu(place: String, builder: ActionPopupMenuBuilder, session: ClientAppSession): JPopupMenu = object : JPopupMenu() {
    override fun show(invoker: Component, x: Int, y: Int) {
      // show() hands the builder, invoker, place and session to a closure on the EDT. The point
      // stays in the invoker's coordinates, as Swing passes it.
      scope.launch(Dispatchers.EDT, block = BackendActionManagerCreateActionPopupMenuGetComponentShowClosure1x1x1(
        builder, invoker, this@BackendActionManager, place, session, BePopupPositionPointContext(x, y)))
    }
  }

  /**
   * The event carries no input event, so handlers see only the data context, presentation and
   * place.
   */
  fun createActionEvent(presentation: Presentation, dataContext: DataContext, place: String): AnActionEvent =
    AnActionEvent.createEvent(null, dataContext, presentation, place, null, null)

  /** Keeps only the actions the client can be sent. */
  fun actionFilter(action: AnAction, converter: BackendActionConverter, options: BackendActionConverter.Options): AnAction? =
    action.takeIf { it is ActionGroup || converter.createModel(it, options) != null }
}
