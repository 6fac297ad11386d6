// Stand-in for the host platform's text shown by an empty component.
package com.intellij.util.ui

class StatusText {
  @Volatile
  var text: String = ""
    private set

  fun setText(text: String): StatusText = also { this.text = text }
}
