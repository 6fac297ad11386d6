// Stands in for the host platform's graphics environment of the headless toolkit: the client screens it knows.
package com.intellij.platform.impl.toolkit

import java.awt.GraphicsConfiguration
import java.awt.Rectangle
import java.util.concurrent.CopyOnWriteArrayList

class IdeGraphicsEnvironment {
  val configurations: MutableList<GraphicsConfiguration> = CopyOnWriteArrayList()

  /** The screen that holds most of [bounds]. */
  fun findGraphicsConfigurationFor(bounds: Rectangle): GraphicsConfiguration? =
    configurations.maxByOrNull { it.bounds.intersection(bounds).let { r -> if (r.isEmpty) 0 else r.width * r.height } }

  companion object {
    private val instance = IdeGraphicsEnvironment()

    @JvmStatic
    fun getInstance(): IdeGraphicsEnvironment = instance
  }
}
