// Stand-in for the host platform's guest access levels to tool windows, least first.
package com.jetbrains.rd.platform.codeWithMe.permissions

import com.jetbrains.rd.actions.AccessLevelMarker

enum class ToolWindowAccessLevel : AccessLevelMarker { DISABLED, READ_ONLY, FULL_ACCESS }
