// Stand-in for the host platform's protocol model RdCmdItem.
package com.jetbrains.rd.ide.model

class RdCmdItem(val descriptor: RdPatchCmdDescriptor) : RdPatchItem()
