package com.jetbrains.thinclient.sshAgentProxy

import java.nio.file.Files
import java.nio.file.Path

object SshAgentUtil {
  /**
   * Checked in this order; the first existing regular file wins.
   */
  private val DEFAULT_KEY_NAMES = listOf("id_ed25519", "id_ecdsa", "id_rsa", "id_dsa")

  /** The first of the usual private keys in ~/.ssh that exists. */
  fun findDefaultSshPrivateKeyPath(): String? {
    val sshDir = Path.of(System.getProperty("user.home"), ".ssh")
    return DEFAULT_KEY_NAMES.map { sshDir.resolve(it) }.firstOrNull { Files.isRegularFile(it) }?.toString()
  }
}
