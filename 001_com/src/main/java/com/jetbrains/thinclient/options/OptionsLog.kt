package com.jetbrains.thinclient.options

import com.intellij.openapi.diagnostic.Logger

/**
 * The leading # follows the platform's naming of logger categories.
 */
internal val LOG: Logger = Logger.getInstance("#com.jetbrains.thinclient.options")
