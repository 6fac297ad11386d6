// Stand-in for the host platform's suggestion of a port to forward.
package com.jetbrains.rd.platform.codeWithMe.portForwarding

data class Suggestion(val suggestedHostPort: Int)
