package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.Property

/** The content of a page, set by the backend once asked for. */
class ConfigurableComponent {
  /**
   * Null until the backend sets the content, so observers must handle null first.
   */
  val content: Property<ConfigurableComponentContent?> = Property(null)
}
