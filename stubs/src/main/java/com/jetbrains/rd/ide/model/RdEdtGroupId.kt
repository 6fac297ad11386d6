// Stand-in for the host platform's protocol model RdEdtGroupId.
package com.jetbrains.rd.ide.model

class RdEdtGroupId : RdCmdGroupId()
