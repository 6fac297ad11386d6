package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.util.system.OS
import com.jcraft.jsch.agentproxy.AgentProxyException
import com.jcraft.jsch.agentproxy.Buffer
import com.jcraft.jsch.agentproxy.Connector
import java.io.File
import java.net.StandardProtocolFamily
import java.net.UnixDomainSocketAddress
import java.nio.ByteBuffer
import java.nio.channels.SocketChannel
import java.nio.file.Files
import java.nio.file.Path

/**
 * An SSH agent of its own (`ssh-agent`, started on first use, bound to a socket in a temporary folder) that holds only
 * the keys added to it; `ssh-add` asks for a key's passphrase through the ask-pass environment.
 */
class IsolatedSshAgentConnector private constructor(
  private val askPass: Map<String, String>,
  private val binariesDirectory: () -> File,
) : Connector {
  /**
   * The agent starts on the first query or ssh-add call, not at construction.
   */
  private val socket: Path by lazy { startAgent() }

  override fun getName(): String = "isolated-ssh-agent"

  override fun isAvailable(): Boolean = true

  override fun query(buffer: Buffer) {
    try {
      // A new connection per request; the reply is one length-prefixed message.
      SocketChannel.open(StandardProtocolFamily.UNIX).use { channel ->
        channel.connect(UnixDomainSocketAddress.of(socket))
        channel.write(ByteBuffer.wrap(buffer.buffer, 0, buffer.length))
        // The 4-byte length is read big-endian, the ByteBuffer default.
        val length = readFully(channel, 4).int
        val reply = readFully(channel, length).array()
        // The buffer grows only when the reply does not fit; a larger one is reused.
        if (buffer.buffer.size < reply.size) buffer.buffer = ByteArray(reply.size)
        buffer.reset()
        buffer.putByte(reply)
        buffer.rewind()
      }
    }
    catch (e: Exception) {
      // Any failure, I/O included, reaches callers as an AgentProxyException.
      throw AgentProxyException(e.toString())
    }
  }

  fun clearKeys() {
    sshAdd("-D")
  }

  fun addSshKey(key: File) {
    sshAdd(key.path)
  }

  private fun readFully(channel: SocketChannel, size: Int): ByteBuffer {
    val bytes = ByteBuffer.allocate(size)
    while (bytes.hasRemaining()) {
      if (channel.read(bytes) < 0) throw AgentProxyException("the agent closed the connection")
    }
    // Flipped so the caller reads from the first byte received.
    return bytes.flip()
  }

  private fun binary(name: String): String =
    if (OS.CURRENT == OS.Windows) File(binariesDirectory(), "$name.exe").path else name

  private fun startAgent(): Path {
    val socket = Files.createTempDirectory("ssh-agent").resolve("agent.sock")
    val agent = ProcessBuilder(binary("ssh-agent"), "-D", "-a", socket.toString()).redirectErrorStream(true).start()
    // Stops the agent when the JVM exits.
    Runtime.getRuntime().addShutdownHook(Thread { agent.destroy() })
    // Waits up to 50 × 100 ms = 5 s for the socket to appear.
    repeat(50) {
      if (Files.exists(socket)) return socket
      // An agent that exits before making the socket fails at once, with its exit code.
      if (!agent.isAlive) throw AgentProxyException("ssh-agent exited with ${agent.exitValue()}")
      Thread.sleep(100)
    }
    throw AgentProxyException("ssh-agent did not open $socket")
  }

  private fun sshAdd(vararg arguments: String) {
    val process = ProcessBuilder(binary("ssh-add"), *arguments).redirectErrorStream(true)
      .apply { environment()["SSH_AUTH_SOCK"] = socket.toString(); environment().putAll(askPass) }
      .start()
    // Output is read in full before waiting, so a full pipe cannot stall ssh-add.
    val output = process.inputStream.bufferedReader().readText()
    if (process.waitFor() != 0) throw AgentProxyException("ssh-add failed: $output")
  }

  companion object {
    /** The ask-pass program that `ssh-add` runs for a passphrase: the IDE's, given by `SSH_ASKPASS`. */
    fun createIdeaAskPassSupport(): Map<String, String> =
      System.getenv("SSH_ASKPASS")?.let { mapOf("SSH_ASKPASS" to it, "SSH_ASKPASS_REQUIRE" to "force") } ?: emptyMap()

    fun createConnector(askPass: Map<String, String>, binariesDirectory: () -> File): IsolatedSshAgentConnector =
      IsolatedSshAgentConnector(askPass, binariesDirectory)
  }
}
