// Stands in for the host platform's protocol model of a popup shown at a place in an editor's text.
package com.jetbrains.rd.ide.model

data class BePopupPositionEditorAnchorContext(val anchor: BeEditorAnchor, val textControlId: TextControlId,
                                              val position: BePopupPosition?) : BePopupPositionContext()
