package com.intellij.platform.split.connection.c.T.l

import com.jetbrains.rd.util.lifetime.LifetimeDefinition

/** A connection that starts within the given lifetime (the obfuscator's names). */
interface E {
  /**
   * Takes a LifetimeDefinition, which unlike a Lifetime can be terminated.
   */
  suspend fun l(definition: LifetimeDefinition): T
}
