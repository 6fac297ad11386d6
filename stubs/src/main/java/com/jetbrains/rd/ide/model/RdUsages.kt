// Stand-in for the host platform's protocol model RdUsages.
package com.jetbrains.rd.ide.model

class RdUsages {
  val items: MutableList<RdUsageBase> = java.util.concurrent.CopyOnWriteArrayList()
}
