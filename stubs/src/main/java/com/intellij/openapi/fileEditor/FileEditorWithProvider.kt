// Stand-in for the host platform's file editor with the provider that made it.
package com.intellij.openapi.fileEditor

data class FileEditorWithProvider(val fileEditor: FileEditor, val provider: FileEditorProvider)
