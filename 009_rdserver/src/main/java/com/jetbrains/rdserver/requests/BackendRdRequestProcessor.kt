package com.jetbrains.rdserver.requests

import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.rd.ide.requests.ChangeScope

/** Runs one kind of frontend request. */
interface BackendRdRequestProcessor<T> {
  val description: String

  suspend fun execute(context: RequestExecutionContext, changeScope: ChangeScope, request: T)

  companion object {
    // Processors register under this extension point. The executor picks one by its type argument.
    val EP_NAME: ExtensionPointName<BackendRdRequestProcessor<*>> = ExtensionPointName("com.jetbrains.rdserver.rdRequestProcessor")
  }
}
