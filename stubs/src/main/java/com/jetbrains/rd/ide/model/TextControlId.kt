// Stand-in for the host platform's protocol model TextControlId.
package com.jetbrains.rd.ide.model

data class TextControlId(val documentId: RdDocumentId, val editorId: Int)
