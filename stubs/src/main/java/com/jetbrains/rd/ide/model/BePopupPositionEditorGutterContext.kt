// Stands in for the host platform's protocol model of a popup shown at a line of an editor's gutter.
package com.jetbrains.rd.ide.model

data class BePopupPositionEditorGutterContext(val line: Int, val textControlId: TextControlId, val position: BePopupPosition?) :
  BePopupPositionContext()
