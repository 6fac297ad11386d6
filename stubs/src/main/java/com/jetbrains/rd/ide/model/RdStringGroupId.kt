// Stand-in for the host platform's protocol model RdStringGroupId.
package com.jetbrains.rd.ide.model

data class RdStringGroupId(val id: String) : RdCmdGroupId()
