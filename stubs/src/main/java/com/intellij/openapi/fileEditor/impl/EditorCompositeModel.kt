// Stand-in for the host platform's model of an editor composite: the editors of one file.
package com.intellij.openapi.fileEditor.impl

import com.intellij.openapi.fileEditor.FileEditorWithProvider

class EditorCompositeModel(val fileEditorAndProviderList: List<FileEditorWithProvider>)
