package com.jetbrains.rdserver.lux.local

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import java.awt.Container
import javax.swing.JComponent

/** Hands the components of a remote window that a binder accepts to the client, to draw itself, while the lifetime lives. */
object LuxBackendLocalBindingManager {
  fun bindLocalComponentsIfNeeded(lifetime: Lifetime, adapter: LuxComponentAdapter) {
    val binders = LuxBackendLocalBinder.EP_NAME.extensionList
    // When no binders are registered, the window is not walked at all.
    if (binders.isEmpty()) return
    fun visit(container: Container) {
      for (child in container.components) {
        // The first binder that accepts wins, and later ones are not asked.
        val binder = (child as? JComponent)?.let { c ->
          binders.firstOrNull { it.accept(c, adapter) == LuxBackendLocalBinder.AcceptBehavior.ACCEPT_SKIP_SUBTREE }
        }
        // Unaccepted components are searched into. An accepted component's children are never
        // visited.
        if (binder == null) {
          (child as? Container)?.let(::visit)
          continue
        }
        // The local component is added for the same lifetime it was bound with.
        binder.bind(lifetime, child as JComponent, adapter)?.let { adapter.addLocalComponent(lifetime, it.localComponent) }
      }
    }
    visit(adapter.window)
  }
}
