// Stand-in for the host platform's protocol model WriteLockInfo.
package com.jetbrains.rd.ide.model

data class WriteLockInfo(val holders: List<String>, val sequence: List<String>)
