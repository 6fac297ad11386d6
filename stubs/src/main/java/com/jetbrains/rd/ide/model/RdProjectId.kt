// Stand-in for the host platform's protocol model RdProjectId: the number of a project shared over the protocol.
package com.jetbrains.rd.ide.model

data class RdProjectId(val value: Int)
