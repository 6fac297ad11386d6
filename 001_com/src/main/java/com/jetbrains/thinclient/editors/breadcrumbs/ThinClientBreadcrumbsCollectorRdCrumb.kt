package com.jetbrains.thinclient.editors.breadcrumbs

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.CrumbAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.swing.Action

/** Breadcrumbs of the frontend's editors, computed by the backend. */
class ThinClientBreadcrumbsCollector(private val scope: CoroutineScope) {
  /**
   * Returns the launched job, so the caller can cancel a computation that is no longer needed.
   */
  fun computeCrumbs(editor: Editor, offset: Int): Job =
    scope.launch(block = ThinClientBreadcrumbsCollectorComputeCrumbsClosure1x1(editor, offset))

  class RdCrumb(val project: Project, private val actions: Map<String, CrumbAction>) {
    fun getContextActions(): List<Action> =
      actions.map { (name, action) -> ThinClientBreadcrumbsCollectorRdCrumbGetContextActionsClosure1x1(action, this, name) }
  }
}
