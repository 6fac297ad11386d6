package com.jetbrains.rdserver.portForwarding.utils

/** The processes running on the host, as the operating system lists them. */
object ProcessInfoUtil {
  class ProcessInfo(val pid: Long, val commandLine: String)

  /**
   * A process whose command line cannot be read gets an empty string.
   */
  fun getForCurrentOs(): List<ProcessInfo> =
    ProcessHandle.allProcesses().map { ProcessInfo(it.pid(), it.info().commandLine().orElse("")) }.toList()
}
