package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.ProjectModel

/**
 * Created on first access, then the same model for that project model.
 */
val ProjectModel.debuggerModel: DebuggerModel get() = getOrCreateExtension(DebuggerModel::class.java) { DebuggerModel() }
