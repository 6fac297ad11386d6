// Stand-in for the host platform's coroutine span: runs the action in a child scope.
package com.intellij.platform.diagnostic.telemetry.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * The name is ignored here, unlike the platform, which runs the action inside a telemetry span of
 * that name.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun <T> span(name: String, action: suspend CoroutineScope.() -> T): T = coroutineScope(action)
