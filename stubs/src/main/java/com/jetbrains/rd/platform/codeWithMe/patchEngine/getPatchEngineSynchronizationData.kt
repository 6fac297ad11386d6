// Stand-in for the host platform's patch-engine data that a coroutine context carries for a frontend request.
package com.jetbrains.rd.platform.codeWithMe.patchEngine

import kotlin.coroutines.CoroutineContext

fun CoroutineContext.getPatchEngineSynchronizationData(): PatchEngineSynchronizationData? = this[PatchEngineSynchronizationData]
