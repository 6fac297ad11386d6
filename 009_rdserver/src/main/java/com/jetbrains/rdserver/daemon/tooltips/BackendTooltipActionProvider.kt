package com.jetbrains.rdserver.daemon.tooltips

import com.intellij.codeInsight.intention.IntentionAction
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.jetbrains.rd.actions.TooltipActionId

/** Gives the action that a tooltip's intention entry runs on the host. */
class BackendTooltipActionProvider {
  /**
   * Builds a new action on every call, bound to this editor, project, intention and tooltip id.
   */
  fun getAction(editor: Editor, project: Project, intention: IntentionAction, tooltipActionId: TooltipActionId): AnAction =
    BackendTooltipActionProviderGetActionClosure(editor, project, intention, tooltipActionId)
}
