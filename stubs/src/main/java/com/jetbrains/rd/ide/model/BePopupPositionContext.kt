// Stands in for the host platform's protocol model BePopupPositionContext: where on the client a popup shows.
package com.jetbrains.rd.ide.model

data class BePopupPositionContext(val x: Int, val y: Int)
