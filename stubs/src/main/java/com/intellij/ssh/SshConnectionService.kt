// Stand-in for the host platform's SSH service: the user's running agent is the one that SSH_AUTH_SOCK names.
package com.intellij.ssh

import com.jcraft.jsch.agentproxy.AgentProxyException
import com.jcraft.jsch.agentproxy.Buffer
import com.jcraft.jsch.agentproxy.Connector
import java.net.StandardProtocolFamily
import java.net.UnixDomainSocketAddress
import java.nio.ByteBuffer
import java.nio.channels.SocketChannel
import java.util.function.Supplier

class SshConnectionService {
  /** A connector to the running agent and its socket, or null when no agent runs. */
  fun getAgentProxyConnectorFactory(): Supplier<Pair<Connector, String>?> = Supplier {
    System.getenv("SSH_AUTH_SOCK")?.let { socket -> Pair(AgentConnector(socket), socket) }
  }

  private class AgentConnector(private val socket: String) : Connector {
    override fun getName(): String = "ssh-agent"

    override fun isAvailable(): Boolean = true

    override fun query(buffer: Buffer) {
      try {
        SocketChannel.open(StandardProtocolFamily.UNIX).use { channel ->
          channel.connect(UnixDomainSocketAddress.of(socket))
          channel.write(ByteBuffer.wrap(buffer.buffer, 0, buffer.length))
          val length = read(channel, 4).int
          val reply = read(channel, length).array()
          if (buffer.buffer.size < reply.size) buffer.buffer = ByteArray(reply.size)
          buffer.reset()
          buffer.putByte(reply)
          buffer.rewind()
        }
      }
      catch (e: Exception) {
        throw AgentProxyException(e.toString())
      }
    }

    private fun read(channel: SocketChannel, size: Int): ByteBuffer {
      val bytes = ByteBuffer.allocate(size)
      while (bytes.hasRemaining()) if (channel.read(bytes) < 0) throw AgentProxyException("the agent closed the connection")
      return bytes.flip()
    }
  }

  companion object {
    private val instance = SshConnectionService()

    @JvmStatic
    fun getInstance(): SshConnectionService = instance
  }
}
