package com.jetbrains.thinclient.connection

import com.intellij.ide.coroutines.BridgeListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** Runs a block in a scope, in the given context, when the bridge calls it. */
internal class ScopedLambda(
  private val scope: CoroutineScope,
  private val context: CoroutineContext,
  private val block: suspend CoroutineScope.() -> Unit,
) : BridgeListener {
  override fun run() {
    // Returns at once; the block runs later, and its failure goes to the scope, not the caller.
    scope.launch(context, block = block)
  }
}
