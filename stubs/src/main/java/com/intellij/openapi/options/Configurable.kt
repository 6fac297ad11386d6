// Stand-in for the host platform's settings page.
package com.intellij.openapi.options

import javax.swing.JComponent

interface Configurable {
  fun createComponent(): JComponent?

  fun disposeUIResources() {}
}
