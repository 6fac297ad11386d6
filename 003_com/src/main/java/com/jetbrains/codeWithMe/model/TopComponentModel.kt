package com.jetbrains.codeWithMe.model

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.reactive.Property

/** A page's top component and its controller, set by the backend once asked for. */
class TopComponentModel {
  /**
   * Two separate properties, so either may be set before the other.
   */
  val topComponent: Property<BeControl?> = Property(null)
  val topComponentControllerModel: Property<TopComponentControllerModel?> = Property(null)
}
