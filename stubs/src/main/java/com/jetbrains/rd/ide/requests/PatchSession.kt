// Stand-in for the host platform's session of the patch engine: the changes sent to the frontend as one patch.
package com.jetbrains.rd.ide.requests

import com.jetbrains.rd.ide.model.RdPatch

class PatchSession(val name: String) {
  val changeScope = ChangeScope()

  fun buildPatchAndClear(): RdPatch = RdPatch(changeScope.changes.toList()).also { changeScope.changes.clear() }
}
