// Stand-in for the host platform's drag-and-drop manager: the sources and targets registered per component.
package com.intellij.ide.dnd

import java.util.WeakHashMap
import javax.swing.JComponent

/**
 * Only recorded here, with no drag or drop wired to the component.
 */
class DnDManager {
  val sources: MutableMap<JComponent, DnDSource> = WeakHashMap()
  val targets: MutableMap<JComponent, DnDTarget> = WeakHashMap()

  fun registerSource(source: DnDSource, component: JComponent) {
    sources[component] = source
  }

  fun registerTarget(target: DnDTarget, component: JComponent) {
    targets[component] = target
  }

  companion object {
    private val instance = DnDManager()

    @JvmStatic
    fun getInstance(): DnDManager = instance
  }
}
