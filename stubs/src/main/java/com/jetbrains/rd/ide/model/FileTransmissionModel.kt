// Stand-in for the host platform's protocol model of file transfers: file chunks are asked for one by one.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.Property

class FileTransmissionModel {
  val chunkSize: Property<Int> = Property(DEFAULT_CHUNK_SIZE)
  /** The chunk of a file at an offset, of at most the chunk size; empty past its end. */
  val readChunk: RdCall<Triple<FileTransmissionRequest, Long, Int>, ByteArray> = RdCall()

  companion object {
    const val DEFAULT_CHUNK_SIZE: Int = 1 shl 16
  }
}
