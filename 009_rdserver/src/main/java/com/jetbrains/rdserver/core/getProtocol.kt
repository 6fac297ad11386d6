package com.jetbrains.rdserver.core

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.framework.IProtocol

/**
 * The same protocol that the property gives, created on first access.
 */
fun ClientAppSession.getProtocol(): IProtocol = protocol
