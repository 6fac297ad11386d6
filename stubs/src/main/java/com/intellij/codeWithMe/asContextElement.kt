// Stand-in for the host platform's client id carried in a coroutine context.
package com.intellij.codeWithMe

import kotlin.coroutines.CoroutineContext

fun ClientId.asContextElement(): CoroutineContext.Element = ClientIdContextElement(this)
