package com.jetbrains.rdserver.lux.local

import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.rd.ide.model.LxLocalComponent
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import javax.swing.JComponent

/** Picks components of a remote window that the client draws itself, and makes their models; registered as `luxLocalBinder`. */
interface LuxBackendLocalBinder {
  /**
   * ACCEPT_SKIP_SUBTREE takes the component and keeps its children from further binders.
   */
  fun accept(component: JComponent, adapter: LuxComponentAdapter): AcceptBehavior

  /**
   * Returning null adds no local component.
   */
  fun bind(lifetime: Lifetime, component: JComponent, adapter: LuxComponentAdapter): BindingInfo?

  enum class AcceptBehavior { ACCEPT_SKIP_SUBTREE, DO_NOT_ACCEPT }

  /** The client's model of a component, and the host component whose place it takes. */
  class BindingInfo(val localComponent: LxLocalComponent, val hostComponent: JComponent)

  companion object {
    val EP_NAME: ExtensionPointName<LuxBackendLocalBinder> = ExtensionPointName("com.jetbrains.rdserver.luxLocalBinder")
  }
}
