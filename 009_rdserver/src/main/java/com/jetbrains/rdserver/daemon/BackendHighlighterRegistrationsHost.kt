package com.jetbrains.rdserver.daemon

import com.intellij.openapi.editor.colors.TextAttributesKey
import com.jetbrains.rd.ide.model.HighlighterPropertiesModel

/** The properties that the frontend's highlighters get. */
object BackendHighlighterRegistrationsHost {
  /** The layer of highlighters that have no own registration: above syntax, exact to their range. */
  private const val DEFAULT_LAYER = 5000

  /**
   * Every key gets the same layer and flag.
   */
  fun createDefaultProperties(key: TextAttributesKey): HighlighterPropertiesModel = HighlighterPropertiesModel(DEFAULT_LAYER, true)
}
