// Stand-in for the host platform's copy of another archive's entries into an archive, under a prefix.
package com.intellij.remoteDev.util

import com.intellij.util.io.Compressor
import java.nio.file.Path
import java.util.zip.ZipFile

fun Compressor.Zip.addAllFromZip(zip: Path, prefix: String) {
  ZipFile(zip.toFile()).use { file ->
    file.entries().asSequence().filter { !it.isDirectory }.forEach { entry -> file.getInputStream(entry).use { addFile("$prefix/${entry.name}", it) } }
  }
}
