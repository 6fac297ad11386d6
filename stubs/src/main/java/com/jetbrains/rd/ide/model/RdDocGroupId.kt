// Stand-in for the host platform's protocol model RdDocGroupId.
package com.jetbrains.rd.ide.model

data class RdDocGroupId(val fileId: RdFileId) : RdCmdGroupId()
