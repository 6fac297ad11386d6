// Stands in for the host platform's cache of the presentations made for one update of actions.
package com.intellij.openapi.actionSystem.impl

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.Presentation
import java.util.concurrent.ConcurrentHashMap

class PresentationFactory {
  private val presentations = ConcurrentHashMap<AnAction, Presentation>()

  fun getPresentation(action: AnAction): Presentation = presentations.getOrPut(action) { Presentation() }
}
