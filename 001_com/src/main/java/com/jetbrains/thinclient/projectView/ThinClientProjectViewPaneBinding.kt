package com.jetbrains.thinclient.projectView

import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.RdNavigateRequest
import com.jetbrains.rd.ide.model.RdProjectViewPane

/** A backend project view pane as a frontend project shows it. */
class ThinClientProjectViewPaneBinding(val project: Project, val model: RdProjectViewPane) {
  /** Asks the backend to open the elements of the nodes. */
  fun navigate(ids: List<Int>, requestFocus: Boolean, inRightSplit: Boolean = false) {
    // An empty selection sends no request to the backend at all.
    if (ids.isNotEmpty()) model.navigate.fire(RdNavigateRequest(ids, requestFocus, inRightSplit))
  }
}
