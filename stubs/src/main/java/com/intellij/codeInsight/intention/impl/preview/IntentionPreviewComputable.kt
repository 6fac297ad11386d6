// Stands in for the host platform's computation of an intention's preview: the stand-in previews intentions that
// describe themselves in HTML and nothing else.
package com.intellij.codeInsight.intention.impl.preview

import com.intellij.codeInsight.intention.IntentionAction
import com.intellij.codeInsight.intention.preview.IntentionPreviewInfo
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiFile
import java.util.concurrent.Callable

class IntentionPreviewComputable(private val project: Project, private val action: IntentionAction, private val file: PsiFile,
                                 private val editor: Editor, private val fixOffset: Int) : Callable<IntentionPreviewInfo> {
  override fun call(): IntentionPreviewInfo = (action as? Previewable)?.let { IntentionPreviewInfo.Html(it.previewHtml) } ?: IntentionPreviewInfo.Empty

  /** An intention that describes what it does. */
  interface Previewable {
    val previewHtml: String
  }
}
