package com.jetbrains.rdserver.editors

import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.editor.Editor
import com.intellij.util.application
import com.jetbrains.rd.ide.model.TextControlId

/** The id the current session's frontend knows the editor by, if it shows it. */
fun Editor.getTextControlId(): TextControlId? =
  ClientSessionsUtil.getCurrentSessionOrNull(application)?.let { BackendEditorHost.textControlIdForSession(this, it) }
