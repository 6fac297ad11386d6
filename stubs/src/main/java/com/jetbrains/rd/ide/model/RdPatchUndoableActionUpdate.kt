// Stand-in for the host platform's protocol model RdPatchUndoableActionUpdate.
package com.jetbrains.rd.ide.model

class RdPatchUndoableActionUpdate(val type: String, val affectedDocuments: List<RdFileId>?, val isGlobal: Boolean, projectId: RdProjectId) : RdPatchCmdDescriptor(projectId)
