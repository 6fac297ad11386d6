// Stand-in for the host platform's starter whose work runs in a coroutine.
package com.intellij.openapi.application

abstract class ModernApplicationStarter : ApplicationStarter {
  final override fun main(args: List<String>) {
    throw UnsupportedOperationException("${javaClass.name} is started with start()")
  }

  abstract suspend fun start(args: List<String>)
}
