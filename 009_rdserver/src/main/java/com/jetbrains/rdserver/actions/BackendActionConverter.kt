package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.ActionRegistrationModel
import com.jetbrains.rd.ide.model.PresentationModel

/** Turns actions into the models the frontend registers them with. */
class BackendActionConverter(private val session: ClientAppSession) {
  /**
   * With false, models carry no presentation, and the frontend gets it from a separate update.
   */
  class Options(val withPresentation: Boolean)

  fun createModel(action: AnAction, options: Options): ActionRegistrationModel? {
    /**
     * An action with no id the frontend can know gives null, and callers drop it.
     */
    val id = BackendActionIdProvider.getId(action, session) ?: return null
    /**
     * The presentation is the template's, so it reflects no update.
     */
    return ActionRegistrationModel(id, if (options.withPresentation) presentation(action.templatePresentation) else null)
  }

  fun presentation(presentation: Presentation): PresentationModel = PresentationModel(presentation.text, presentation.isVisible, presentation.isEnabled)
}
