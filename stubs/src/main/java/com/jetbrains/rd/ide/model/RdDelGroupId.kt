// Stand-in for the host platform's protocol model RdDelGroupId.
package com.jetbrains.rd.ide.model

class RdDelGroupId : RdCmdGroupId()
