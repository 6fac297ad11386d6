// Stand-in for the host platform's paths: the home and config folders come from system properties.
package com.intellij.openapi.application

import java.nio.file.Path

object PathManager {
  @JvmStatic
  fun getHomePath(): String = System.getProperty("idea.home.path") ?: System.getProperty("user.dir")

  @JvmStatic
  fun getConfigDir(): Path =
    System.getProperty("idea.config.path")?.let { Path.of(it) } ?: Path.of(getHomePath(), "config")

  @JvmStatic
  fun getLogDir(): Path =
    System.getProperty("idea.log.path")?.let { Path.of(it) } ?: Path.of(getHomePath(), "log")
}
