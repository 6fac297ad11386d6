// Stand-in for the host platform's content of a tool window.
package com.intellij.ui.content

import javax.swing.JComponent

interface Content {
  val displayName: String?
  val component: JComponent
}
