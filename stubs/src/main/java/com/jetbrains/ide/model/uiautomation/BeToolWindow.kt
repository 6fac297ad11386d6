// Stand-in for the host platform's protocol model BeToolWindow.
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.OptProperty

class BeToolWindow(
  val title: BeTextModel,
  val position: BeToolWindowPosition,
  val canCloseContents: Boolean,
  val sideTool: Boolean,
) {
  val state = OptProperty<BeToolWindowState>()
}
