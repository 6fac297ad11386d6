// Stand-in for the host platform's protocol model RdPatchCmdDescriptorUpdate.
package com.jetbrains.rd.ide.model

class RdPatchCmdDescriptorUpdate(val name: String, val groupId: RdCmdGroupId?, projectId: RdProjectId) : RdPatchCmdDescriptor(projectId)
