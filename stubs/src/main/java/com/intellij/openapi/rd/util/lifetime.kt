// Stand-in for the host platform's application lifetime: it ends when the application exits.
package com.intellij.openapi.rd.util

import com.intellij.openapi.application.Application
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

internal val applicationLifetime = LifetimeDefinition()

@Suppress("UnusedReceiverParameter")
val Application.lifetime: Lifetime
  get() = applicationLifetime
