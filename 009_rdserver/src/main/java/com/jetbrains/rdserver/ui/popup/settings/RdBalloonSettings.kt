package com.jetbrains.rdserver.ui.popup.settings

import com.jetbrains.rd.ide.model.BeBalloonSettings
import javax.swing.JComponent

/** A balloon shown on the frontend: its content and how it looks and hides. */
class RdBalloonSettings(val content: JComponent) {
  var title: String? = null
  var hideOnClickOutside: Boolean = true
  var hideOnKeyOutside: Boolean = true

  /**
   * The content is not part of the model; only the title and the two hide flags are sent, in this
   * order.
   */
  fun toBeModel(): BeBalloonSettings = BeBalloonSettings(title, hideOnClickOutside, hideOnKeyOutside)
}
