package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rd.ide.model.FileTransmissionModel
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import kotlinx.coroutines.ensureActive
import java.io.File
import kotlin.coroutines.coroutineContext

/** Receives backend files chunk by chunk; the chunk size follows the registry. */
class ThinClientFileTransmission(private val model: FileTransmissionModel) {
  init {
    setValuesFromRegistry(model)
    // The listener keeps the model's chunk size in step with later edits to the registry value.
    Registry[CHUNK_SIZE_KEY].addListener(ThinClientFileTransmissionFileTransmissionModelClosure1x1(model))
  }

  suspend fun receiveFileAsyncCancellable(request: FileTransmissionRequest): File {
    // The caller owns the returned temp file; nothing here deletes it.
    val file = File.createTempFile("transmission", null)
    file.outputStream().use { out ->
      var offset = 0L
      while (true) {
        // Checked once per chunk, so cancellation stops the transfer between reads.
        coroutineContext.ensureActive()
        val chunk = model.readChunk.startSuspending(Triple(request, offset, model.chunkSize.value))
        // An empty chunk marks the end. The offset advances by the bytes actually received: three
        // chunks of 4096 bytes followed by an empty one leave it at 12288.
        if (chunk.isEmpty()) break
        out.write(chunk)
        offset += chunk.size
      }
    }
    return file
  }

  companion object {
    const val CHUNK_SIZE_KEY: String = "thinclient.file.transmission.chunk.size"

    @JvmStatic
    fun setValuesFromRegistry(model: FileTransmissionModel) {
      model.chunkSize.set(Registry.intValue(CHUNK_SIZE_KEY, FileTransmissionModel.DEFAULT_CHUNK_SIZE))
    }
  }
}
