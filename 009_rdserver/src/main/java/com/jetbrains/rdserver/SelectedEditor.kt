package com.jetbrains.rdserver

import com.intellij.openapi.fileEditor.FileEditor

/** The editor selected in a client's project window. */
data class SelectedEditor(val fileEditor: FileEditor)
