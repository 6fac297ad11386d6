// Stand-in for the host platform's protocol model RdUndoGroupId.
package com.jetbrains.rd.ide.model

data class RdUndoGroupId(val textControlId: TextControlId?, val isUndo: Boolean) : RdCmdGroupId()
