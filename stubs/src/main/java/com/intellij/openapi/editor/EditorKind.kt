// Stands in for the host platform's kinds of editors.
package com.intellij.openapi.editor

enum class EditorKind { MAIN_EDITOR, CONSOLE, PREVIEW, DIFF, UNTYPED }
