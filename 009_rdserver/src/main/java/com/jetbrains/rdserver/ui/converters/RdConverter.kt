package com.jetbrains.rdserver.ui.converters

import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.Component

/** Turns a Swing component of type [T] into the model the client draws; registered as `rdConverter`. */
interface RdConverter<T : Component> {
  /**
   * T is read from the type argument the implementing class declares on this interface, so
   * implementations must name it there.
   */
  fun convert(component: T, trackOptions: TrackOptions, lifetime: Lifetime): BeControl

  companion object {
    val EP_NAME: ExtensionPointName<RdConverter<*>> = ExtensionPointName("com.jetbrains.rdserver.rdConverter")
  }
}
