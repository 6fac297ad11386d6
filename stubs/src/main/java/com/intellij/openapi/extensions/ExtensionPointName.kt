// Stand-in for the host platform's extension point: the extensions registered under its name.
package com.intellij.openapi.extensions

import java.util.concurrent.CopyOnWriteArrayList

class ExtensionPointName<T : Any>(val name: String) {
  val extensions: MutableList<T> = CopyOnWriteArrayList()

  val extensionList: List<T> get() = extensions
}
