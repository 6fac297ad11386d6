/*
 * A suspend function that shuts the application down when it is run in a coroutine scope.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.application.ApplicationManager
import kotlinx.coroutines.CoroutineScope

internal class UnattendedRegisterBackendLocationStarterStartClosure2 : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // The exit is not forced, counts as already confirmed and does not restart.
    ApplicationManager.getApplication().exit(false, true, false)
  }
}
