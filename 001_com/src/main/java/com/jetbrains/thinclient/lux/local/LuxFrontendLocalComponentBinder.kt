package com.jetbrains.thinclient.lux.local

import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.rd.ide.model.LxLocalComponent
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.Component

/** Makes the client's own component for a local component of a remote panel. */
interface LuxFrontendLocalComponentBinder {
  /**
   * Whether this binder makes the component for lc.
   */
  fun accept(lc: LxLocalComponent): Boolean

  /** The component shown in [panel] for [lc] while the lifetime lives. */
  fun bind(lifetime: Lifetime, lc: LxLocalComponent, panel: LuxFrontendPanel): Component

  companion object {
    /**
     * Binders are registered and found through this extension point.
     */
    val EP_NAME: ExtensionPointName<LuxFrontendLocalComponentBinder> =
      ExtensionPointName("com.intellij.lux.frontendLocalComponentBinder")
  }
}
