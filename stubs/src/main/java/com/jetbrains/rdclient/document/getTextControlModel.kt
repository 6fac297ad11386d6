// Stand-in for the host platform's text control model bound to an editor, kept in its user data.
package com.jetbrains.rdclient.document

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.util.Key

val TEXT_CONTROL_MODEL: Key<TextControlModel> = Key.create("text.control.model")

fun Editor.getTextControlModel(): TextControlModel? = getUserData(TEXT_CONTROL_MODEL)
