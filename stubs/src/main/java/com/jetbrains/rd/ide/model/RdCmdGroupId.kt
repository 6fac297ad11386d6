// Stand-in for the host platform's protocol model RdCmdGroupId.
package com.jetbrains.rd.ide.model

abstract class RdCmdGroupId
