// Stand-in for the host platform's rule whether an editor of the frontend is bound to its backend counterpart.
package com.intellij.ide.rpc

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.util.Key

val BIND_TO_BACKEND: Key<Boolean> = Key.create("editor.bind.to.backend")

fun Editor.shouldBindToBackend(): Boolean = getUserData(BIND_TO_BACKEND) == true
