// Stand-in for the host platform's protocol model RdTrnspGroupId.
package com.jetbrains.rd.ide.model

class RdTrnspGroupId : RdCmdGroupId()
