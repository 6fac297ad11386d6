// Stand-in for the host platform's settings page.
package com.intellij.openapi.options

import java.awt.Component
import javax.swing.JComponent

interface Configurable {
  fun createComponent(): JComponent?

  fun disposeUIResources() {}

  fun isModified(): Boolean = false

  fun apply() {}

  fun reset() {}

  /**
   * The class name is the default here, but the platform requires each page to give its own name.
   */
  fun getDisplayName(): String = javaClass.simpleName

  /** A page that shows a component above its content, with a controller for it. */
  interface TopComponentProvider {
    fun isAvailable(): Boolean = true
    fun getCenterComponent(controller: TopComponentController): Component
  }

  interface TopComponentController {
    fun setLeftComponent(component: Component?)
    fun showProgress(start: Boolean)
    fun showProject(hasProject: Boolean)
  }

  /** A page that is of a project or of the application, as it decides. */
  interface VariableProjectAppLevel {
    fun isProjectLevel(): Boolean
  }

  /** A page that wants no scroll pane around it. */
  interface NoScroll

  /** A page that wants no margin around it. */
  interface NoMargin

  /** A page that tells whether it stands for a class it is not. */
  interface ClassCastChecker {
    fun <T> tryToCast(type: Class<T>): Boolean
  }
}
