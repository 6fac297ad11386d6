/*
 * Bundles a connection with a lifetime definition so that a later suspend call hands that
 * definition to the connection and returns its result.
 */
package com.jetbrains.rdserver.session

import com.intellij.platform.split.connection.c.T.l.E
import com.intellij.platform.split.connection.c.T.l.T
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.CoroutineScope

internal class ConnectionStartLambda(val connection: E, val definition: LifetimeDefinition) {
    suspend operator fun invoke(scope: CoroutineScope): T {
        return this.connection.l(this.definition)
    }
}
