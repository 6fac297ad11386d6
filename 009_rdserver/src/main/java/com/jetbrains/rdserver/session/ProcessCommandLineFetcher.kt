/*
 * Returns the command line of the process at a fixed index in the current operating system's
 * process list.
 */
package com.jetbrains.rdserver.session

import com.jetbrains.rdserver.portForwarding.utils.ProcessInfoUtil

internal class ProcessCommandLineFetcher(val index: Int) {
    suspend operator fun invoke(): String {
        return ProcessInfoUtil.getForCurrentOs().get(this.index).commandLine
    }
}
