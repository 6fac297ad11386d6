// Stand-in for the host platform's settings editor: it shows the selected page.
package com.intellij.openapi.options.newEditor

import com.intellij.openapi.options.Configurable
import javax.swing.JPanel

class SettingsEditor : JPanel() {
  @Volatile
  var selected: Configurable? = null
    private set

  fun select(configurable: Configurable) {
    selected = configurable
  }
}
