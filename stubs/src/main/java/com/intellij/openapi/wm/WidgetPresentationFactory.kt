// Stand-in for the host platform's factory of a status-bar widget's presentation; the descriptors register it as a
// status-bar widget factory.
package com.intellij.openapi.wm

import com.intellij.openapi.extensions.ExtensionPointName
import kotlinx.coroutines.CoroutineScope

interface WidgetPresentationFactory {
  /** The id of the widget. */
  val id: String

  fun createPresentation(scope: CoroutineScope): WidgetPresentation

  companion object {
    val EP_NAME: ExtensionPointName<WidgetPresentationFactory> = ExtensionPointName("com.intellij.statusBarWidgetFactory")
  }
}
