package com.jetbrains.rdserver

import kotlinx.coroutines.flow.collectLatest

internal class BackendFileStructureHostClosure2x1(private val host: BackendFileStructureHost) : suspend (Boolean) -> Unit {
  override suspend operator fun invoke(visible: Boolean) {
    host.toolWindowStateChanged(visible)

    // Track the selected editor only while the tool window is visible
    if (visible) {
      host.selectedEditorFlow.collectLatest(BackendFileStructureHostClosure2x1x1(host))
    }
  }
}
