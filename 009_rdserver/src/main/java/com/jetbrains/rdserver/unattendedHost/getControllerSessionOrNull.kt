package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.application.Application
import com.intellij.openapi.client.ClientAppSession

/**
 * Same result as the extension property: null when no remote owner session is connected.
 */
fun getControllerSessionOrNull(application: Application): ClientAppSession? = application.controllerSessionOrNull
