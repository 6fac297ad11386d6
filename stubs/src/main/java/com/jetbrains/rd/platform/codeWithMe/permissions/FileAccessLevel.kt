// Stand-in for the host platform's guest access levels to files, least first.
package com.jetbrains.rd.platform.codeWithMe.permissions

import com.jetbrains.rd.actions.AccessLevelMarker

enum class FileAccessLevel : AccessLevelMarker { DISABLED, READ_ONLY, FULL_ACCESS }
