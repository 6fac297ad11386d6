package com.jetbrains.thinclient.sshAgentProxy

import java.nio.file.Files
import java.nio.file.Path

/**
 * Searches each set program folder in order, in both Git layouts; the first with ssh-agent.exe
 * wins.
 */
object MsysSshAgentBinariesLocator {
  /** The folder of Git for Windows' MSYS tools that holds `ssh-agent.exe`. */
  fun getMsysSshAgentDirectory(): Path =
    listOf("ProgramW6432", "ProgramFiles", "LOCALAPPDATA").mapNotNull { System.getenv(it) }
      .flatMap { listOf(Path.of(it, "Git", "usr", "bin"), Path.of(it, "Programs", "Git", "usr", "bin")) }
      .firstOrNull { Files.isRegularFile(it.resolve("ssh-agent.exe")) }
    ?: throw IllegalStateException("no Git for Windows ssh-agent.exe found")
}
