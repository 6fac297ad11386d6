/*
 * Publishes context data for the backend project view selection: it reads the client session and
 * the selected nodes from a snapshot, then fills a DataSink with an IDE view, clipboard and delete
 * providers, selected items, files, PSI elements, modules and module contexts. Clipboard and
 * delete providers are set only when the client has file write access, while the other keys are
 * computed from the same node list, most of them lazily. Nodes become file system items through
 * findPsiFileSystemItem, and many keys reuse that mapping.
 */
package com.jetbrains.rdserver.projectView.providers

import com.intellij.ide.DeleteProvider
import com.intellij.ide.projectView.ProjectViewNode
import com.intellij.ide.projectView.impl.ModuleGroup
import com.intellij.ide.projectView.impl.ProjectRootsUtil
import com.intellij.ide.projectView.impl.moduleContext
import com.intellij.ide.projectView.impl.moduleContexts
import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.DataSnapshot
import com.intellij.openapi.actionSystem.LangDataKeys
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.module.ModuleGrouper
import com.intellij.openapi.module.ModuleManager
import com.intellij.openapi.module.ModuleUtilCore
import com.intellij.openapi.module.UnloadedModuleDescription
import com.intellij.openapi.project.Project
import com.intellij.openapi.roots.ui.configuration.actions.ModuleDeleteProvider
import com.intellij.psi.PsiDirectory
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiFileSystemItem
import com.intellij.psi.util.PsiUtilCore
import com.jetbrains.rdserver.actions.BackendActionDataProvider
import com.jetbrains.rdserver.actions.BackendDataKeys
import com.jetbrains.rdserver.actions.timestamps.BackendProjectViewSelection
import com.jetbrains.rdserver.permissions.ClientPermissionManager
import com.jetbrains.rdserver.projectView.BackendIdeView
import javax.swing.JPanel

class BackendProjectViewDataProvider : BackendActionDataProvider {

  /**
   * Runs the getter only when the client has file write access; otherwise it returns null, so the
   * sink key gets no provider.
   */
  private fun <T> withCheckingPermissions(session: ClientProjectSession, getter: () -> T?): T? {
    val clientPermissionManager = ClientPermissionManager.getInstance(session)
    if (!clientPermissionManager.hasFileWriteAccess()) return null
    return getter()
  }

  override fun dataSnapshot(sink: DataSink, snapshot: DataSnapshot) {
    // File system items behind the given nodes, or null when there are none
    fun psiItems(nodes: List<ProjectViewNode<*>>?): List<PsiFileSystemItem>? {
      // mapNotNull drops nodes with no file system item, and ifEmpty turns an empty result into
      // null so callers can chain with ?.
      return nodes?.mapNotNull { findPsiFileSystemItem(it) }?.ifEmpty { null }
    }

    // Without a session or a selection nothing is published.
    val session = snapshot[BackendDataKeys.PROJECT_SESSION] ?: return
    val selection = snapshot[BackendDataKeys.PROJECT_VIEW_SELECTION] ?: return
    // Nodes that are not ProjectViewNode are dropped, and an empty selection becomes null, so the
    // nodes?. keys yield null rather than empty arrays.
    val nodes = selection.getNodes(session).filterIsInstance<ProjectViewNode<*>>().ifEmpty { null }
    // Supplies the copy, cut and paste providers for the selected nodes
    val dataProvider = BackendProjectViewDataProviderDataSnapshotDelegatorClosure(nodes, this, session.project, JPanel())

    // The lambda is passed, not its result, so the IDE view computes the items each time it asks.
    sink[LangDataKeys.IDE_VIEW] = BackendIdeView { psiItems(nodes) }
    sink[PlatformDataKeys.COPY_PROVIDER] = withCheckingPermissions(session) { dataProvider.copyProvider }
    sink[PlatformDataKeys.CUT_PROVIDER] = withCheckingPermissions(session) { dataProvider.cutProvider }
    sink[PlatformDataKeys.PASTE_PROVIDER] = withCheckingPermissions(session) { dataProvider.pasteProvider }
    // The explicit type argument gives both branches below the common DeleteProvider result type.
    sink[PlatformDataKeys.DELETE_ELEMENT_PROVIDER] = withCheckingPermissions<DeleteProvider>(session) {
      val items = psiItems(nodes) ?: emptyList()
      val project = session.project
      val moduleContexts = moduleContexts(project, items.toTypedArray())
      val unloadedModules = getUnloadedModules(session.project, items)
      // The backend provider is used only when the items give neither module contexts nor unloaded
      // modules; if either list is non-empty, module deletion takes over.
      if (moduleContexts.isEmpty() && unloadedModules.isEmpty()) BackendProjectViewDeleteElementProvider
      else ModuleDeleteProvider.getInstance()
    }
    // singleOrNull gives null when two or more nodes are selected.
    sink[PlatformCoreDataKeys.SELECTED_ITEM] = nodes?.singleOrNull()
    sink[PlatformCoreDataKeys.SELECTED_ITEMS] = nodes?.toTypedArray()

    sink.lazy(CommonDataKeys.NAVIGATABLE_ARRAY) { nodes?.toTypedArray() }
    sink.lazy(PlatformDataKeys.VIRTUAL_FILE_ARRAY) { psiItems(nodes)?.map { it.virtualFile }?.toTypedArray() }
    // Only the first item's file is reported.
    sink.lazy(CommonDataKeys.VIRTUAL_FILE) { psiItems(nodes)?.firstOrNull()?.virtualFile }
    sink.lazy(LangDataKeys.PSI_ELEMENT_ARRAY) { nodes?.mapNotNull { it.value as? PsiElement }?.toTypedArray() }
    sink.lazy(LangDataKeys.PSI_ELEMENT) { nodes?.firstNotNullOfOrNull { it.value as? PsiElement } }
    sink.lazy(LangDataKeys.PASTE_TARGET_PSI_ELEMENT) {
      // Prefers the first selected directory; failing that, the directory containing the first
      // file that has one, so selecting a.txt inside src gives src.
      psiItems(nodes)?.filterIsInstance<PsiDirectory>()?.firstOrNull()
      ?: psiItems(nodes)?.firstNotNullOfOrNull { (it as? PsiFile)?.containingDirectory }
    }
    // A module is reported only when the items resolve to exactly one distinct module: two files
    // in one module give that module, files in two modules give null.
    sink.lazy(PlatformCoreDataKeys.MODULE) { psiItems(nodes)?.mapNotNull { ModuleUtilCore.findModuleForPsiElement(it) }?.distinct()?.singleOrNull() }

    sink.lazyNull(LangDataKeys.MODULE_CONTEXT)
    // A single context is given only when exactly one node is selected.
    sink.lazy(LangDataKeys.MODULE_CONTEXT) { nodes?.singleOrNull()?.let { moduleContext(session.project, it.value) } }
    sink.lazy(LangDataKeys.MODULE_CONTEXT_ARRAY) { moduleContexts(session.project, (nodes?.mapNotNull { it.value }?.toTypedArray() ?: emptyArray())).toTypedArray() }
    // Builds one group per module from all modules of the project, not from the selection.
    sink.lazy(ModuleGroup.ARRAY_DATA_KEY) { ModuleGrouper.instanceFor(session.project).allModules.map { ModuleGroup(listOf(it.moduleFilePath)) }.toTypedArray() }
  }

  /**
   * Collects unloaded modules whose content root is one of the selected directories; directories
   * that are not such a root, or names without a description, are skipped.
   */
  private fun getUnloadedModules(project: Project, psiItems: List<PsiFileSystemItem>): List<UnloadedModuleDescription> {
    return psiItems.filterIsInstance<PsiDirectory>().mapNotNull { directory ->
      val path = directory.getVirtualFile()
      val name = ProjectRootsUtil.findUnloadedModuleByContentRoot(path, project) ?: return@mapNotNull null
      ModuleManager.getInstance(project).getUnloadedModuleDescription(name)
    }
  }

  /**
   * Uses the value itself when it is a file system item, the containing file for other PSI
   * elements, and otherwise looks up the node's virtual file in the node's project.
   */
  private fun findPsiFileSystemItem(node: AbstractTreeNode<*>): PsiFileSystemItem? {
    return when (val value = node.value) {
      is PsiFileSystemItem -> value
      is PsiElement -> value.containingFile
      else -> (node as? ProjectViewNode<*>)?.virtualFile?.let { PsiUtilCore.findFileSystemItem(node.project, it) }
    }
  }
}
