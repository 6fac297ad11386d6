// Stand-in for the host platform's protocol model RdPatchCmdDescriptorFinish.
package com.jetbrains.rd.ide.model

class RdPatchCmdDescriptorFinish(projectId: RdProjectId) : RdPatchCmdDescriptor(projectId)
