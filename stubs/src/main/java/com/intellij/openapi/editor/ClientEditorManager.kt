// Stands in for the host platform's per-client editor registry: it knows which client each editor was opened for.
package com.intellij.openapi.editor

import com.intellij.codeWithMe.ClientId
import java.util.WeakHashMap

class ClientEditorManager {
  companion object {
    private val owners = WeakHashMap<Editor, ClientId>()

    fun register(editor: Editor, clientId: ClientId): Unit = synchronized(owners) { owners[editor] = clientId }

    @JvmStatic
    fun getClientId(editor: Editor): ClientId? = synchronized(owners) { owners[editor] }
  }
}
