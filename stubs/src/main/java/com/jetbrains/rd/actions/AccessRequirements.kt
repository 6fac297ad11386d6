// Stand-in for the host platform's access that an action needs: listed levels, or being the owner.
package com.jetbrains.rd.actions

sealed class AccessRequirements {
  class Listed(val levels: List<AccessLevelMarker>) : AccessRequirements()

  object Owner : AccessRequirements()
}
