package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.fileEditor.FileEditorWithProvider
import com.jetbrains.rd.ide.model.FileEditorCompositeModel
import com.jetbrains.rd.ide.model.RdFileEditorCompositeId
import com.jetbrains.rd.ide.model.RdFileId
import com.jetbrains.rd.util.reactive.ViewableMap
import java.util.concurrent.atomic.AtomicInteger

/** The frontend's editor composites by file. */
class BackendFileEditorsHost {
  val composites = ViewableMap<RdFileId, FileEditorCompositeModel>()
  /**
   * Composite ids start at 1 and grow for the host's whole life, across all files.
   */
  private val lastCompositeId = AtomicInteger()

  /** The id of a new composite that the frontend is to show. */
  fun newCompositeId(): RdFileEditorCompositeId = RdFileEditorCompositeId(lastCompositeId.incrementAndGet())

  /**
   * Editor type ids are kept in the same order as the editors.
   */
  fun createEditorCompositeModel(fileId: RdFileId, editors: List<FileEditorWithProvider>, compositeId: RdFileEditorCompositeId): FileEditorCompositeModel =
    FileEditorCompositeModel(compositeId, editors.map { it.provider.editorTypeId })

  fun bindCompositeAsync(fileId: RdFileId, composite: BackendEditorComposite, compositeId: RdFileEditorCompositeId?, model: FileEditorCompositeModel): RdFileEditorCompositeId? {
    // A second composite for the same file replaces the first one's entry, and the frontend sees
    // the replacement.
    composites[fileId] = model
    return compositeId
  }
}
