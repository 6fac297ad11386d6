// Stand-in for the host platform's scaled UI value.
package com.intellij.util.ui

class JBValue(val float: Float) {
  /**
   * The value is not scaled, unlike the platform's JBValue.
   */
  fun get(): Int = float.toInt()
}
