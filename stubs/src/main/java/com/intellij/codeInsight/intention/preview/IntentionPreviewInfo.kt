// Stands in for the host platform's preview of what an intention would do: nothing, an HTML text or a changed file.
package com.intellij.codeInsight.intention.preview

abstract class IntentionPreviewInfo {
  object Empty : IntentionPreviewInfo()

  class Html(val content: String) : IntentionPreviewInfo()

  class CustomDiff(val fileName: String, val originalText: String, val modifiedText: String) : IntentionPreviewInfo()
}
