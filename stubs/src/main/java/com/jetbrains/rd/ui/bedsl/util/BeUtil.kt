// Stands in for the host platform's UI model helpers: the stand-in's UI is not scaled.
package com.jetbrains.rd.ui.bedsl.util

object BeUtil {
  fun descale(value: Int): Int = value
}
