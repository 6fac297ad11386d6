package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.application.Application
import com.intellij.openapi.client.ClientAppSession

/** [controllerSessionOrNull] as a function of the application. */
fun Application.getControllerSessionOrNull(): ClientAppSession? = controllerSessionOrNull
