// Stand-in for the host platform's removal of a temporary file or folder.
package com.jetbrains.rd.platform.codeWithMe.diagnostics

import java.nio.file.Path

fun Path.deleteTempDirectory() {
  toFile().deleteRecursively()
}
