package com.intellij.platform.split.connection.model

/** The host's product: its build, whether it runs embedded, and the plug-ins it brings. */
class ProductInfo(val buildNumber: String, val isEmbedded: Boolean, val plugins: List<Plugin>) {
  class Plugin(val id: String, val name: String, val code: String)

  /**
   * Example: build "B1" with plug-in codes x and y prints "B1 [x, y]".
   */
  override fun toString(): String = "$buildNumber ${plugins.map { it.code }}"
}
