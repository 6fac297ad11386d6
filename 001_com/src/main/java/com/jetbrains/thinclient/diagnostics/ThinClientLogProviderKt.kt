/*
 * Declares a shared logger keyed to ThinClientLogProvider for internal code of this module.
 */
package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.diagnostic.logger

internal val LOG = logger<ThinClientLogProvider>()
