// Stand-in for the host platform's paths: the home, config, system and log folders come from system properties.
package com.intellij.openapi.application

import java.nio.file.Path

object PathManager {
  @JvmStatic
  fun getHomePath(): String = System.getProperty("idea.home.path") ?: System.getProperty("user.dir")

  @JvmStatic
  fun getLogPath(): String = getLogDir().toString()

  @JvmStatic
  fun getConfigDir(): Path =
    System.getProperty("idea.config.path")?.let { Path.of(it) } ?: Path.of(getHomePath(), "config")

  @JvmStatic
  fun getSystemDir(): Path =
    System.getProperty("idea.system.path")?.let { Path.of(it) } ?: Path.of(getHomePath(), "system")

  @JvmStatic
  fun getLogDir(): Path = System.getProperty("idea.log.path")?.let { Path.of(it) } ?: getSystemDir().resolve("log")

  @JvmStatic
  fun getOriginalConfigDir(): Path = System.getProperty("idea.original.config.path")?.let { Path.of(it) } ?: getConfigDir()
}
