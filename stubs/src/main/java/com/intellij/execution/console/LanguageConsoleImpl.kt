// Stands in for the host platform's language console: its history editor and its input editor.
package com.intellij.execution.console

import com.intellij.execution.impl.ConsoleViewImpl
import com.intellij.openapi.editor.Editor

open class LanguageConsoleImpl(editor: Editor, val consoleEditor: Editor) : ConsoleViewImpl(editor)
