// Stands in for the host platform's protocol model LxSize.
package com.jetbrains.rd.ide.model

data class LxSize(val width: Int, val height: Int)
