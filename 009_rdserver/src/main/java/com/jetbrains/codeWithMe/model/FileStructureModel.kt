package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.Property

/** The frontend's file-structure tool window: whether it shows, and the structure it shows. */
class FileStructureModel {
  /**
   * Starts hidden and with no structure until the host sets them.
   */
  val toolWindowVisible = Property(false)
  val structure = Property<RdStructureNode?>(null)
}
