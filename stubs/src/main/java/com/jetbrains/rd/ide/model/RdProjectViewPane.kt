// Stand-in for the host platform's protocol model of a backend project view pane: its nodes are asked for by parent.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.Signal

class RdProjectViewPane(val id: String, val weight: Int, val name: String, val icon: IconModel?, val popupActionGroup: String,
                        val dndEnabled: Boolean) {
  /** The children of a node; of the roots for null. */
  val children: RdCall<Int?, List<RdProjectViewNode>> = RdCall()
  val navigate: Signal<RdNavigateRequest> = Signal()
}
