package com.jetbrains.rdserver.ui.intentions

import com.intellij.codeInsight.intention.preview.IntentionPreviewInfo
import com.jetbrains.ide.model.popups.RdIntentionPreviewInfo

/** The preview as the frontend shows it; none for a preview it cannot show. */
fun IntentionPreviewInfo.toRd(): RdIntentionPreviewInfo? = when (this) {
  is IntentionPreviewInfo.Html -> RdIntentionPreviewInfo(content, null, null, null)
  is IntentionPreviewInfo.CustomDiff -> RdIntentionPreviewInfo(null, fileName, originalText, modifiedText)
  else -> null
}
