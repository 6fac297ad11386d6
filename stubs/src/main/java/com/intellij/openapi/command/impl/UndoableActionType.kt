// Stand-in for the host platform's kinds of undoable actions.
package com.intellij.openapi.command.impl

enum class UndoableActionType { START_MARK, FINISH_MARK, GLOBAL, NON_GLOBAL }
