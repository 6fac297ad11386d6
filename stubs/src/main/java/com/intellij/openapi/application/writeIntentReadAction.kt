// Stand-in for the host platform's write-intent read action: runs the action on the UI thread.
package com.intellij.openapi.application

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T> writeIntentReadAction(action: () -> T): T = withContext(Dispatchers.EDT) { action() }
