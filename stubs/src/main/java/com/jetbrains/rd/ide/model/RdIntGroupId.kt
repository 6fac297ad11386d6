// Stand-in for the host platform's protocol model RdIntGroupId.
package com.jetbrains.rd.ide.model

data class RdIntGroupId(val id: Int) : RdCmdGroupId()
