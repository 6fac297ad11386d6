package com.jetbrains.thinclient.projectView

import com.intellij.ide.CopyProvider
import com.intellij.ide.CutProvider
import com.intellij.ide.DeleteProvider
import com.intellij.ide.PasteProvider

/** The copy, cut, paste and delete handler of the backend project views; [cutMarker] holds the ids of the nodes cut. */
object ThinClientCopyPasteProvider : DeleteProvider, CopyProvider, CutProvider, PasteProvider {
  /**
   * A concurrent key set, so threads can mark and unmark cut nodes without a lock.
   */
  val cutMarker: MutableSet<Int> = java.util.concurrent.ConcurrentHashMap.newKeySet()
}
