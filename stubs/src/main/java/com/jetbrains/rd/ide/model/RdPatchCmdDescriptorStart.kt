// Stand-in for the host platform's protocol model RdPatchCmdDescriptorStart.
package com.jetbrains.rd.ide.model

class RdPatchCmdDescriptorStart(val name: String, val groupId: RdCmdGroupId?, projectId: RdProjectId) : RdPatchCmdDescriptor(projectId)
