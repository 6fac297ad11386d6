// Stand-in for the host platform's protocol model RdPatchCmdDescriptor.
package com.jetbrains.rd.ide.model

abstract class RdPatchCmdDescriptor(val projectId: RdProjectId)
