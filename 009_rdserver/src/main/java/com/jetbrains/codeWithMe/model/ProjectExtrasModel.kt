package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.Property

/** The frontend's model of a project's extras: its folder on the host. */
class ProjectExtrasModel {
  /**
   * Null until the host sends the project's folder.
   */
  val basePath = Property<String?>(null)
}
