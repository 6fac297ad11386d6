package com.jetbrains.rdserver

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.fileEditor.ClientFileEditorManager
import com.intellij.openapi.fileEditor.FileEditor
import com.jetbrains.codeWithMe.model.FileStructureModel
import com.jetbrains.codeWithMe.model.fileStructureModel
import com.jetbrains.codeWithMe.model.RdStructureNode
import com.intellij.ide.structureView.StructureViewTreeElement
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.core.protocol
import com.jetbrains.rdserver.core.protocolModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** Sends the structure of the selected editor's file to the frontend while its file-structure tool window shows. */
class BackendFileStructureHost(private val model: FileStructureModel, private val lifetime: Lifetime, selection: Flow<FileEditor?>) {
  /** The host of a client's project session, for the model in its protocol while its connection lives, following the client's selected editor. */
  constructor(session: ClientProjectSession) :
    this(session.protocolModel.fileStructureModel, session.appSession.protocol.lifetime, session.service<ClientFileEditorManager>().selectedEditorFlow)

  /**
   * No selected editor maps to null, which the collector treats as having no structure to build.
   */
  val selectedEditorFlow = selection.map { it?.let(::SelectedEditor) }
  /**
   * The replay buffer keeps this first emission, so a collector that subscribes later still gets
   * one refresh at once.
   */
  val refreshFlow = MutableSharedFlow<Unit>(replay = 1).apply { tryEmit(Unit) }
  /**
   * Stays false until bindWithModel copies the frontend's flag into it.
   */
  private val visibleFlow = MutableStateFlow(false)

  init {
    val scope = lifetime.coroutineScope
    // Both coroutines live in the lifetime's scope and are cancelled when the connection's
    // lifetime ends.
    scope.launch { BackendFileStructureHostClosure(this@BackendFileStructureHost)(this) }
    // collectLatest cancels the work for the previous visibility value as soon as the value
    // changes again.
    scope.launch { visibleFlow.collectLatest(BackendFileStructureHostClosure2x1(this@BackendFileStructureHost)) }
  }

  fun bindWithModel() {
    // Until this runs, visibleFlow never leaves false and no structure is built.
    model.toolWindowVisible.advise(lifetime) { visibleFlow.value = it }
  }

  fun toolWindowStateChanged(visible: Boolean) {
    // Hiding clears the frontend's structure. Showing sends nothing here; the flows send it.
    if (!visible) model.structure.set(null)
  }

  fun emptyStructureModel(): RdStructureNode? = null

  fun sendStructureModelToFrontend(structure: RdStructureNode?) = model.structure.set(structure)

  fun buildStructureViewData(editor: SelectedEditor): StructureViewData =
    StructureViewData(editor.fileEditor.structureViewBuilder?.createStructureViewModel(editor.fileEditor))

  suspend fun updateStructureOnPsiChanged(viewData: StructureViewData, selectedEditor: SelectedEditor) {
    // An editor with no structure view builder, or a model with no root, sends null and clears the
    // frontend's tree.
    sendStructureModelToFrontend(viewData.model?.root?.let { toNode(it) })
  }

  /**
   * Rebuilds the whole tree on every call, recursing once per element down to the leaves.
   */
  private fun toNode(element: StructureViewTreeElement): RdStructureNode = RdStructureNode(element.presentableText, element.children.map { toNode(it) })

  companion object {
    val LOG: Logger = Logger.getInstance(BackendFileStructureHost::class.java)
  }
}
