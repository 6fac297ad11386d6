// Stand-in for the host platform's archive writer.
package com.intellij.util.io

import java.io.Closeable
import java.io.File
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

abstract class Compressor : Closeable {
  abstract fun addFile(entryName: String, content: InputStream)

  fun addFile(entryName: String, file: File) = file.inputStream().use { addFile(entryName, it) }

  fun addDirectory(prefix: String, directory: File) {
    directory.walkTopDown().filter { it.isFile }.forEach { addFile(prefix + "/" + it.relativeTo(directory).invariantSeparatorsPath, it) }
  }

  class Zip(file: File) : Compressor() {
    private val out = ZipOutputStream(file.outputStream())

    override fun addFile(entryName: String, content: InputStream) {
      out.putNextEntry(ZipEntry(entryName))
      content.copyTo(out)
      out.closeEntry()
    }

    override fun close() = out.close()
  }
}
