// Stand-in for the host platform's access level of a guest permission: levels of a kind are ordered, least first.
package com.jetbrains.rd.actions

interface AccessLevelMarker {
  val ordinal: Int
}
