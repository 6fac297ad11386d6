// Stands in for the host platform's read action that waits for its constraints: the stand-in has no write lock to wait for.
package com.intellij.openapi.application

suspend fun <T> constrainedReadAction(vararg constraints: ReadConstraint, action: () -> T): T = action()
