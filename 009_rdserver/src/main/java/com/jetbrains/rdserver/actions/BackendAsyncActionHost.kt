package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.application.EDT
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.service
import com.jetbrains.rd.framework.RdCall
import com.jetbrains.rd.ide.model.ActionRegistrationModel
import com.jetbrains.rd.ide.model.AsyncActionGroupExpandResponse
import com.jetbrains.rd.ide.model.AsyncActionRearrangeRequest
import com.jetbrains.rd.ide.model.AsyncActionUpdateRequest
import com.jetbrains.rd.ide.model.PresentationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Answers the frontend's asynchronous action updates: a group's children, an action's presentation, expand and rearrange. */
class BackendAsyncActionHost(private val session: ClientAppSession) {
  val converter = BackendActionConverter(session)
  val getChildrenCall = RdCall<AsyncActionUpdateRequest, List<ActionRegistrationModel>>()
  val updateActionCall = RdCall<AsyncActionUpdateRequest, PresentationModel>()
  val expandGroupCall = RdCall<AsyncActionUpdateRequest, AsyncActionGroupExpandResponse>()
  val rearrangeActionsCall = RdCall<AsyncActionRearrangeRequest, AsyncActionGroupExpandResponse>()

  init {
    bindWithModel()
  }

  private fun bindWithModel() {
    // Every handler switches to the EDT before it touches actions.
    getChildrenCall.setSuspend { _, request -> withContext(Dispatchers.EDT, BackendAsyncActionHostBindWithModelClosure1x1(this, request)) }
    updateActionCall.setSuspend { _, request -> withContext(Dispatchers.EDT, BackendAsyncActionHostBindWithModelClosure2x1(this, request)) }
    expandGroupCall.setSuspend { _, request -> withContext(Dispatchers.EDT, BackendAsyncActionHostBindWithModelClosure3x1(this, request)) }
    rearrangeActionsCall.setSuspend { _, request -> withContext(Dispatchers.EDT, BackendAsyncActionHostBindWithModelClosure4x1(this, request)) }
  }

  /**
   * An unknown id throws, so the frontend's call fails rather than getting an empty answer.
   */
  private fun action(id: String): AnAction = ActionManager.getInstance().getAction(id) ?: throw IllegalArgumentException("no action $id")

  /**
   * Every call updates a fresh event, so no presentation carries over between requests.
   */
  private fun update(action: AnAction): AnActionEvent = AnActionEvent().also { action.update(it) }

  /**
   * Actions with no frontend id are dropped, so the list can be shorter than the group's children.
   */
  private fun models(actions: List<AnAction>): List<ActionRegistrationModel> =
    actions.mapNotNull { converter.createModel(it, BackendActionConverter.Options(false)) }

  fun getChildren(request: AsyncActionUpdateRequest): List<ActionRegistrationModel> = models(getChildrenActions(request))

  fun updateAction(request: AsyncActionUpdateRequest): PresentationModel = converter.presentation(update(action(request.actionId)).presentation)

  /**
   * Keeps only the children whose own update leaves them visible.
   */
  fun expandGroup(request: AsyncActionUpdateRequest): AsyncActionGroupExpandResponse =
    AsyncActionGroupExpandResponse(models(getChildrenActions(request).filter { update(it).presentation.isVisible }))

  /**
   * Keeps the order the frontend sent. One unknown id fails the whole request.
   */
  fun rearrangeActions(request: AsyncActionRearrangeRequest): AsyncActionGroupExpandResponse =
    AsyncActionGroupExpandResponse(models(request.children.map { action(it) }))

  /**
   * An id that is not a group gives an empty list. An unknown id still throws.
   */
  private fun getChildrenActions(request: AsyncActionUpdateRequest): List<AnAction> =
    (action(request.actionId) as? ActionGroup)?.getChildren(AnActionEvent())?.toList().orEmpty()

  companion object {
    fun getInstance(session: ClientAppSession): BackendAsyncActionHost = session.service()
  }
}
