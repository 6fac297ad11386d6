package com.jetbrains.thinclient.options

import com.intellij.ui.AncestorListenerAdapter
import javax.swing.event.AncestorEvent

/** Asks the backend for the page's content when the page is shown, and lets it go when it is hidden. */
internal class ThinClientRemoteConfigurableCreateComponentClosure(private val configurable: ThinClientRemoteConfigurable) : AncestorListenerAdapter() {
  override fun ancestorAdded(event: AncestorEvent?) {
    configurable.isLoadingPanelVisible = true
    configurable.requestContent()
    // Content is always requested, but the top component only when the page is available.
    if (configurable.isAvailable()) configurable.requestTopComponent()
  }

  override fun ancestorRemoved(event: AncestorEvent?) {
    configurable.isLoadingPanelVisible = false
    // The page decides whether its content can be disposed of.
    configurable.disposeContentComponentIfPossible()
  }
}
