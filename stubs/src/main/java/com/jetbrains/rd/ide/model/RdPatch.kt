// Stand-in for the host platform's protocol model RdPatch.
package com.jetbrains.rd.ide.model

class RdPatch(val items: List<RdPatchItem>)
