// Stand-in for the host platform's guest access levels to running programs, least first.
package com.jetbrains.rd.platform.codeWithMe.permissions

import com.jetbrains.rd.actions.AccessLevelMarker

enum class RunAccessLevel : AccessLevelMarker { DISABLED, RUN, FULL_ACCESS }
