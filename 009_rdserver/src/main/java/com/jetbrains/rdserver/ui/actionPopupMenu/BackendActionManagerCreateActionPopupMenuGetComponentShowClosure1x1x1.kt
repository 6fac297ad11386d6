/*
 * Builds a model of a context menu for an action group and publishes it on the client session's UI
 * automation protocol. A data context comes from the builder or the invoker component and is
 * wrapped as an async context for one action event. A suspending update session then expands the
 * group's children and collects converted models and ids from its caches. Those results, the
 * converted group, the place and the popup position are combined into one menu value.
 */
package com.jetbrains.rdserver.ui.actionPopupMenu

import com.intellij.ide.DataManager
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.actionSystem.impl.PresentationFactory
import com.intellij.openapi.actionSystem.impl.Utils
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.ide.model.uiautomation.uiAutomationInteractionModel
import com.jetbrains.rd.ide.model.AsyncActionGroupExpandResponse
import com.jetbrains.rd.ide.model.BeActionMenu
import com.jetbrains.rd.ide.model.BePopupPositionContext
import com.jetbrains.rdserver.actions.BackendActionConverter
import com.jetbrains.rdserver.actions.BackendActionIdProvider
import com.jetbrains.rdserver.actions.BackendAsyncActionHost
import com.jetbrains.rdserver.actions.dumpUpdateSessionCaches
import com.jetbrains.rdserver.core.protocol
import kotlinx.coroutines.CoroutineScope

import java.awt.Component

internal class BackendActionManagerCreateActionPopupMenuGetComponentShowClosure1x1x1(
  private val builder: ActionPopupMenuBuilder,
  private val invoker: Component,
  private val manager: BackendActionManager,
  private val place: String,
  private val clientSession: ClientAppSession,
  private val popupContext: BePopupPositionContext,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val factory = PresentationFactory()
    // The builder's data context supplier takes priority, and the invoker component's context is
    // used only when the builder has none.
    val dataContext = if (builder.dataContext != null) builder.dataContext!!.get()
    else DataManager.getInstance().getDataContext(invoker)
    val asyncDataContext = Utils.createAsyncDataContext(dataContext!!)
    val event = manager.createActionEvent(Presentation(), asyncDataContext, place)

    val converter = BackendAsyncActionHost.getInstance(clientSession).converter
    val options = BackendActionConverter.Options(true)
    // The triple is the value of the second lambda's last expression, the cache dump. The first
    // lambda filters actions through the manager with the same converter and options.
    val (actionModels, beIds, childrenModels) =
      Utils.withSuspendingUpdateSession(event, factory,
                                        { manager.actionFilter(it, converter, options) },
                                        { session ->
                                          session.expandedChildrenEx(builder.actionGroup)
                                          // Children are expanded first so the dumped caches hold
                                          // the group's updated children.
                                          session.dumpUpdateSessionCaches(clientSession, converter, options, builder.actionGroup)
                                        })

    // When the group cannot be converted, the method returns before the set call, so the
    // previously published menu stays unchanged.
    val actionGroupModel = converter.createModel(builder.actionGroup, options) ?: return

    // Without a registered id for the group the published menu is cleared
    val contextMenu: BeActionMenu? = BackendActionIdProvider.getId(builder.actionGroup, clientSession)?.let {
      BeActionMenu(actionGroupModel, AsyncActionGroupExpandResponse(actionModels, beIds, childrenModels), place,
                   popupContext)
    }

    clientSession.protocol.uiAutomationInteractionModel.contextMenu.set(contextMenu)
  }
}
