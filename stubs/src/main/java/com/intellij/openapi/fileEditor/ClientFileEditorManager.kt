// Stand-in for the host platform's editors of one client session.
package com.intellij.openapi.fileEditor

import com.intellij.openapi.editor.Editor

open class ClientFileEditorManager {
  /** The text editor that the client selected last. */
  @Volatile
  var selectedTextEditor: Editor? = null
}
