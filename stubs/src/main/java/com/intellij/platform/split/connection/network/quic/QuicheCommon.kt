// Stands in for the host platform's native QUIC binding: conversions and error checks around the quiche calls.
package com.intellij.platform.split.connection.network.quic

import com.ochafik.lang.jnaerator.runtime.NativeSize
import java.io.IOException

object QuicheCommon {
  private const val QUICHE_ERR_DONE = -1L

  fun toNativeSize(value: Int) = NativeSize(value.toLong())

  fun toBoolean(value: Byte) = value != 0.toByte()

  fun toByte(value: Boolean): Byte = if (value) 1 else 0

  fun isQuicheErrDone(result: Long) = result == QUICHE_ERR_DONE

  fun getQuicheErrorName(code: Number) = "quiche error ${code.toLong()}"

  fun assertQuicheError(operation: String, result: Long) {
    if (result < 0) throw IOException("$operation: ${getQuicheErrorName(result)}")
  }
}
