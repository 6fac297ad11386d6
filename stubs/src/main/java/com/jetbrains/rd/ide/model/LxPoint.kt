// Stands in for the host platform's protocol model LxPoint.
package com.jetbrains.rd.ide.model

data class LxPoint(val x: Int, val y: Int)
