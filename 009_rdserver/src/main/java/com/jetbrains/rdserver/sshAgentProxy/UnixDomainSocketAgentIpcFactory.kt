package com.jetbrains.rdserver.sshAgentProxy

import java.net.StandardProtocolFamily
import java.net.UnixDomainSocketAddress
import java.nio.channels.Channels
import java.nio.channels.ServerSocketChannel
import java.nio.file.Files
import java.nio.file.Path
import java.util.UUID

/** The agent endpoint as a Unix domain socket; its key is the socket's path. */
class UnixDomainSocketAgentIpcFactory : SshAgentIpcFactory {
  override fun exists(key: String): Boolean = Files.exists(Path.of(key))

  /**
   * Each key gets its own new temporary directory. The file name is "agent." followed by the first
   * 8 characters of a random UUID.
   */
  override fun generateKey(): String =
    Files.createTempDirectory("ssh-").resolve("agent." + UUID.randomUUID().toString().take(8)).toString()

  override fun create(key: String): SshAgentIpc = object : SshAgentIpc(key) {
    private val server = ServerSocketChannel.open(StandardProtocolFamily.UNIX)

    override fun open() {
      // Binding fails while a file already exists at the path, and accept fails until the endpoint
      // is bound.
      server.bind(UnixDomainSocketAddress.of(key))
    }

    override fun isOpen(): Boolean = server.isOpen

    override fun accept(): Streams {
      val channel = server.accept()
      return Streams(Channels.newInputStream(channel), Channels.newOutputStream(channel)) { channel.close() }
    }

    override fun close() = server.close()

    override fun cleanup() {
      // Closing the server leaves the socket file behind; this deletes it but not its temporary
      // directory.
      Files.deleteIfExists(Path.of(key))
    }
  }
}
