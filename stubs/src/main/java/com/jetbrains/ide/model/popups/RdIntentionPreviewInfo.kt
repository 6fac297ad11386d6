// Stands in for the host platform's protocol model RdIntentionPreviewInfo.
package com.jetbrains.ide.model.popups

data class RdIntentionPreviewInfo(val html: String?, val fileName: String?, val originalText: String?, val modifiedText: String?)
