// Stand-in for the host platform's description of a module that is not loaded.
package com.intellij.openapi.module

interface UnloadedModuleDescription {
  val name: String
}
