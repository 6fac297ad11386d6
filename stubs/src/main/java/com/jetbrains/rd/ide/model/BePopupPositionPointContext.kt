// Stands in for the host platform's protocol model of a popup shown at a point of the client's window.
package com.jetbrains.rd.ide.model

data class BePopupPositionPointContext(val x: Int, val y: Int, val position: BePopupPosition? = null) : BePopupPositionContext()
