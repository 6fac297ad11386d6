package com.jetbrains.rdserver.sshAgentProxy

import com.sun.jna.platform.win32.Kernel32
import com.sun.jna.platform.win32.WinBase
import com.sun.jna.platform.win32.WinNT
import com.sun.jna.ptr.IntByReference
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.channels.ClosedChannelException
import java.util.UUID

/** The agent endpoint as a Windows named pipe; its key is the pipe's name. */
class WindowsNamedPipeSshAgentIpcFactory : SshAgentIpcFactory {
  /**
   * A pipe name is a path, so File can report whether a pipe of that name exists.
   */
  override fun exists(key: String): Boolean = File(key).exists()

  /**
   * A random UUID in the name keeps the endpoints of separate agents from clashing.
   */
  override fun generateKey(): String = "\\\\.\\pipe\\ssh-agent-" + UUID.randomUUID()

  override fun create(key: String): SshAgentIpc = object : SshAgentIpc(key) {
    @Volatile
    private var open = false

    override fun open() {
      open = true
    }

    override fun isOpen(): Boolean = open

    override fun accept(): Streams {
      if (!open) throw ClosedChannelException()
      val kernel = Kernel32.INSTANCE
      // Every accept makes a new pipe instance, and unlimited instances let earlier clients keep
      // theirs. Both buffers are 64 KiB, and 0 means the default timeout.
      val pipe = kernel.CreateNamedPipe(key, WinBase.PIPE_ACCESS_DUPLEX, WinBase.PIPE_TYPE_BYTE or WinBase.PIPE_READMODE_BYTE or WinBase.PIPE_WAIT,
                                        WinBase.PIPE_UNLIMITED_INSTANCES, 65536, 65536, 0, null)
      if (pipe == WinBase.INVALID_HANDLE_VALUE) throw IOException("CreateNamedPipe failed: " + kernel.GetLastError())
      // close() may run while the instance is being made, so the new handle is closed instead of
      // waiting for a client that never comes.
      if (!open) {
        kernel.CloseHandle(pipe)
        throw ClosedChannelException()
      }
      // ERROR_PIPE_CONNECTED means a client connected between create and connect, so it counts as
      // connected.
      val connected = kernel.ConnectNamedPipe(pipe, null) || kernel.GetLastError() == WinNT.ERROR_PIPE_CONNECTED
      // close() wakes a blocked ConnectNamedPipe by connecting itself, and this drops that
      // connection.
      if (!open) {
        kernel.DisconnectNamedPipe(pipe)
        kernel.CloseHandle(pipe)
        throw ClosedChannelException()
      }
      if (!connected) {
        kernel.CloseHandle(pipe)
        throw IOException("ConnectNamedPipe failed: " + kernel.GetLastError())
      }
      val input = object : InputStream() {
        // Masking keeps byte 0xFF as 255, so it is never mistaken for -1, the end of stream.
        override fun read(): Int = ByteArray(1).let { if (read(it, 0, 1) < 0) -1 else it[0].toInt() and 0xff }

        override fun read(b: ByteArray, off: Int, len: Int): Int {
          val buffer = ByteArray(len)
          val read = IntByReference()
          // A failed read or zero bytes read ends the stream.
          if (!kernel.ReadFile(pipe, buffer, len, read, null) || read.value == 0) return -1
          System.arraycopy(buffer, 0, b, off, read.value)
          return read.value
        }
      }
      val output = object : OutputStream() {
        override fun write(b: Int) = write(byteArrayOf(b.toByte()), 0, 1)

        override fun write(b: ByteArray, off: Int, len: Int) {
          val written = IntByReference()
          if (!kernel.WriteFile(pipe, b.copyOfRange(off, off + len), len, written, null)) throw IOException("WriteFile failed: " + kernel.GetLastError())
        }
      }
      // Closing the streams disconnects this pipe instance and frees its handle.
      return Streams(input, output) {
        kernel.DisconnectNamedPipe(pipe)
        kernel.CloseHandle(pipe)
      }
    }

    override fun close() {
      open = false
      val kernel = Kernel32.INSTANCE
      // Opening the pipe as a client unblocks an accept that waits in ConnectNamedPipe. The handle
      // is closed at once. With no waiting instance the open fails and nothing else happens.
      val client = kernel.CreateFile(key, WinNT.GENERIC_READ or WinNT.GENERIC_WRITE, 0, null, WinNT.OPEN_EXISTING, 0, null)
      if (client != WinBase.INVALID_HANDLE_VALUE) kernel.CloseHandle(client)
    }
  }
}
