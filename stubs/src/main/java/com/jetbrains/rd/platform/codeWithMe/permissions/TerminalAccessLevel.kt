// Stand-in for the host platform's guest access levels to the terminal, least first.
package com.jetbrains.rd.platform.codeWithMe.permissions

import com.jetbrains.rd.actions.AccessLevelMarker

enum class TerminalAccessLevel : AccessLevelMarker { DISABLED, READ_ONLY, FULL_ACCESS }
