// Stand-in for the host platform's spacing of a UI form (gaps in pixels).
package com.intellij.ui.dsl.builder

interface SpacingConfiguration {
  val horizontalSmallGap: Int get() = 6
  val verticalComponentGap: Int get() = 6
}
