// Stand-in for the host platform's logging of a failed result.
package com.intellij.openapi.diagnostic

/**
 * Logs a cancellation too; the platform rethrows it.
 */
fun <T> Result<T>.getOrLogException(logger: Logger): T? = onFailure { logger.error(it) }.getOrNull()
