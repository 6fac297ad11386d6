// Stands in for the host platform's embedded browser: its Swing panel.
package com.intellij.ui.jcef

import javax.swing.JPanel

open class JBCefBrowser {
  val component: MyPanel = MyPanel()

  class MyPanel : JPanel()
}
