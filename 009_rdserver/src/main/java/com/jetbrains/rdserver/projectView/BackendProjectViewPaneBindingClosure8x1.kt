/*
 * Turns a frontend select request into a suspend function of a coroutine scope, which hands the
 * binding a file id or a path together with the request's focus flag.
 */
package com.jetbrains.rdserver.projectView

import com.jetbrains.codeWithMe.model.RdProjectViewSelectByFileId
import com.jetbrains.codeWithMe.model.RdProjectViewSelectByPath
import com.jetbrains.codeWithMe.model.RdProjectViewSelectFromFrontend
import kotlinx.coroutines.CoroutineScope

internal class BackendProjectViewPaneBindingClosure8x1(
  private val binding: BackendProjectViewPaneBinding,
  private val request: RdProjectViewSelectFromFrontend,
) : suspend (CoroutineScope) -> Unit {
  /**
   * Each as? cast yields null when the request is not of that kind, so a request of neither kind
   * passes both as null.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    // Only one of file id and path is set, depending on the request kind
    binding.selectFromFrontend(
      (request as? RdProjectViewSelectByFileId)?.fileId,
      (request as? RdProjectViewSelectByPath)?.path,
      request.requestFocus,
    )
  }
}
