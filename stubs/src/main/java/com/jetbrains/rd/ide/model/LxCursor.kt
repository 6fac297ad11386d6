// Stands in for the host platform's protocol model LxCursor.
package com.jetbrains.rd.ide.model

data class LxCursor(val type: Int)
