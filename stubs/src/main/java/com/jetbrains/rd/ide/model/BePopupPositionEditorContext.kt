// Stands in for the host platform's protocol model of a popup shown at an editor's caret.
package com.jetbrains.rd.ide.model

data class BePopupPositionEditorContext(val textControlId: TextControlId, val position: BePopupPosition?) : BePopupPositionContext()
