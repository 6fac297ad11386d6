package com.intellij.platform.split.connection.property

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The current value of the property, then each of its changes. */
internal fun SynchronizedPropertyFlow(property: SynchronizedProperty): Flow<ConnectionConfigItem> = callbackFlow {
  val lifetime = LifetimeDefinition()
  property.advise(lifetime) { trySend(it) }
  // Keeps the flow open until collection stops, then terminates the lifetime and so ends the
  // subscription.
  awaitClose { lifetime.terminate() }
}
